/*
 * Install settings for one package: silent by default, confirm window off, plus an enqueue policy.
 */
package app.ui

internal data class DFInstallConfig(
    val packageName: String,
    // 是否是静默装后台
    private val silentInstall: Boolean = true,
    private val allowShowConfirmWindow: Boolean = false,
    val enquePolicy: EnquePolicy,
)
