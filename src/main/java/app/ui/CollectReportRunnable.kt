/*
 * Reports the result of getting a mobile number as a "continue" click, run as a Runnable inside a
 * trace section. run() wraps report(), which picks parameters by LandingState, merges the BTM
 * report parameters for a fixed position into the same map, and passes the map to
 * collectAssem.trackAutoGetClick. States other than SUCCESS and ERROR send nothing.
 */
package app.ui

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.component.phone.ttmobile.CollectMobileFromTTAssem

class CollectReportRunnable(
    val status: LandingState,
    val uiAssem: UIAssem,
    val collectAssem: CollectMobileFromTTAssem,
    val errorCode: String?,
    val errorMessage: String?,
    val isTtAccount: Boolean?
) : Runnable {

    fun report() {
        when (status) {
            LandingState.SUCCESS -> {
                val params = mutableMapOf(
                    "get_result" to "success"
                )
                // BTM entries are copied after the local keys, so a BTM key with the same name
                // replaces the local value.
                BtmSDK.createReportParams(
                    "a2270.b79668.c8964.d24906",
                    PageFinder.via(AssemUtils.getPageHost(uiAssem))
                ).entries.forEach {
                    params[it.key] = it.value.toString()
                }
                collectAssem.trackAutoGetClick("continue", params)
            }
            LandingState.ERROR -> {
                val params = mutableMapOf(
                    "error_code" to (errorCode ?: ""),
                    "error_message" to (errorMessage ?: "")
                )
                // get_result is set only when isTtAccount is known; a null leaves it out of the
                // ERROR report.
                isTtAccount?.also {
                    params["get_result"] = if (it) {
                        "get_tt_account_fail"
                    } else {
                        "get_pipo_server_fail"
                    }
                }
                BtmSDK.createReportParams(
                    "a2270.b79668.c8964.d24906",
                    PageFinder.via(AssemUtils.getPageHost(uiAssem))
                ).entries.forEach {
                    params[it.key] = it.value.toString()
                }
                collectAssem.trackAutoGetClick("continue", params)
            }
            else -> {}
        }
    }

    override fun run() {
        TraceHelper.begin("CollectMobileFromTTAssem@b73c.onViewCreated\$9\$1")
        try {
            report()
        } catch (e: Throwable) {
            // Ignorable throwables are swallowed; any other is rethrown and leaves before
            // TraceHelper.end runs.
            if (!ExceptionFilter.isIgnorable(e)) throw e
        }
        TraceHelper.end("CollectMobileFromTTAssem@b73c.onViewCreated\$9\$1")
    }
}
