/*
 * Maps exact "SUCCESS" or "FAILED" text to a status; any other text, or null, yields null.
 */
package app.ui

object ConsultResultParser {

    fun parseResult(resultInfo: String?): RechargeStatus? {
        return when(resultInfo) {
            "SUCCESS" -> RechargeStatus.SUCCESS
            "FAILED" -> RechargeStatus.FAILED
            else -> null
        }
    }

}
