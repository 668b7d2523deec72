/*
 * Reacts to a channel resource load by preparing a container for the matching preload entry and
 * then passing the outcome on to the wrapped callback. On success it finds the entry by channel
 * name, checks that the container name has registered page parameters, and hands a reused or newly
 * built container to the shared executor. On failure it only reports the status through the next
 * callback's onStart. In every branch next.onLoaded runs last with the original arguments.
 */
package app.ui

import Y.ARunnableS72S0300000_32
import android.content.Context
import android.content.MutableContextWrapper
import com.tiktok.myna.preload.MynaGeckoChannelPreloadInfo
import java.lang.ref.WeakReference

internal class MynaPreloadCallback(
    private val info: MynaGeckoChannelPreloadInfo,
    private val next: PreloadCallback?,
    private val containerName: String,
    private val context: Context
) : PreloadCallback() {
    override fun onLoaded(status: Int, gecko_channel: String?, message: String?, gecko_package: String?, gecko_version: String?) {
        if (status == 0) {
            // Only the first preload entry whose name equals the channel is used. With no match or
            // no preload list, nothing is prepared.
            info.preloadList?.firstOrNull {
                it.name == gecko_channel
            }?.let { templateInfo ->
                val params = MynaCore.getDebugMap()[containerName]
                if (params == null) {
                    val error = "preCreateContainer, page config not registered for $containerName"
                    next?.onStart(7004, "", "", error)
                    MynaSdkErrorEvent(
                        ErrorType.PRELOAD_ERROR,
                        7004,
                        error
                    ).report(emptyMap())
                } else {
                    // pendingTasks holds only weak references, so a container that was collected
                    // yields null here. A fresh one is then built and registered in its place.
                    val container =
                        MynaPreloadUtil.resourceCache.pendingTasks.value[containerName]?.get()
                            ?: MynaContainer(
                                MutableContextWrapper(context),
                                containerName,
                                ExpressionEngine(MynaPreloadUtil.resourceCache.getLock(containerName))
                            ).also {
                                it.setStatus(params.getStatus())
                                it.setLoader(params.getLoader())
                                MynaPreloadUtil.resourceCache.pendingTasks.value[containerName] =
                                    WeakReference(it)
                            }
                    Logger.debug { container }
                    MynaPreloadUtil.executor.execute(ARunnableS72S0300000_32(container, templateInfo, next, 12))
                }
            }
        } else {
            next?.onStart(status, gecko_channel ?: "", message ?: "", "load gecko resource failed")
        }
        next?.onLoaded(status, gecko_channel, message, gecko_package, gecko_version)
    }

}
