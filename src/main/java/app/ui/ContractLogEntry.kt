/*
 * Holds one contract log record: payload, duration, ids, error details and throwable. toString
 * prints it under the name CreateContractLogData.
 */
package app.ui

data class ContractLogEntry(
    val payload: PaymentContext,
    val duration: Long,
    val contractId: String,
    val logId: String,
    val errorType: String,
    val errorCode: Int?,
    val throwable: Throwable?,
) {
    override fun toString(): String =
        "CreateContractLogData(payload=$payload, duration=$duration, contractId=$contractId, logId=$logId, " +
            "errorType=$errorType, errorCode=$errorCode, throwable=$throwable)"
}
