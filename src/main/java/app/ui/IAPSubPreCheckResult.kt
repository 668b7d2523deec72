/*
 * Holds a subscription pre-check outcome; only preCheckResult and productID lack defaults.
 */
package app.ui

data class IAPSubPreCheckResult(
    val preCheckResult: PreCheckStatus2,
    val iapError: IapError? = null,  // 预留错误信息
    val subAllowPath: List<PackageItem> = emptyList(),
    val productID: String,
    val planID: String = "",
    val subState: SubStatus = SubStatus.UNKNOWN,
    val message: String = ""
)
