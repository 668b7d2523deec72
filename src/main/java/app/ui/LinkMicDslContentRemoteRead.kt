/*
 * Reads a link-mic layout DSL, trying the Gecko file before the provider's remote-DSL read, then
 * hands the result and the path that produced it to the callback on the main thread.
 */
package app.ui

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutDslContentCallback
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLayoutLayerQosMonitor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LinkMicDslContentRemoteRead(provider: LinkMicLayoutStaticDataChannelProviderImpl, callBack: LinkMicLayoutDslContentCallback, layoutKey: String) {
    ALog.i("LinkMicLayoutStaticDataChannelProvider", "getDslContent, start read from remote, layoutKey: " + layoutKey)
    // Stays Gecko unless the fallback below replaces it, so the callback can tell which read
    // produced the data.
    var dslSource = LinkMicDslSource.Gecko

    var geckoDslDataResult = provider.readGeckoFile(layoutKey)
    // Falls back to the local DSL when the Gecko file cannot be read.
    if (geckoDslDataResult.isFailure) {
        // The refresh runs only when the QoS monitor is enabled; the fallback read happens either
        // way.
        if (LinkMicLayoutLayerQosMonitor.isEnable()) {
            provider.tryUpdateGeckoRes()
        }
        geckoDslDataResult = provider.readRemoteDsl(layoutKey)
        dslSource = LinkMicDslSource.Local
    }

    withContext(Dispatchers.Main) {
        provider.notifyDslResult(geckoDslDataResult, dslSource, callBack)
    }
}
