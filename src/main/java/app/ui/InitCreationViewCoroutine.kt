/*
 * Passes the given fragment to the AI self-sticker service through attachFragment, with the call
 * wrapped in a begin/end trace span.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

suspend fun initCreationViewCoroutine(fragment: Fragment) {
    TraceLogger.begin("AISelfStickerPageCell@b630.initCreationView\$1\$1")
    IMStickerApi.instance.imStickerService.imAiSelfStickerService.attachFragment(fragment)
    TraceLogger.end("AISelfStickerPageCell@b630.initCreationView\$1\$1")
}
