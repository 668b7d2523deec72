package app.ui

import com.bytedance.android.livesdk.comp.linkcore.link_mic_sdk_android.LinkMicLayoutDslContentCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LinkMicDslContentFetch(provider: LinkMicLayoutStaticDataChannelProviderImpl, callBack: LinkMicLayoutDslContentCallback, layoutKey: String) {
    // The read runs on the caller's dispatcher, so it never blocks Main.
    val dslResult = provider.readRemoteDsl(layoutKey)
    // The result is handed to the callback on the main thread.
    withContext(Dispatchers.Main) {
        provider.notifyLocalDslResult(dslResult, callBack)
    }
}
