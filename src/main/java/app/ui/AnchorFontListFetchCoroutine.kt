/*
 * Supplies the anchor text header's font style list to a coroutine, and asks the host for it only
 * when the view model has none. A non-empty list already in fontStyleList is returned as it is. A
 * null or empty list leads to a suspended request for the "text_header" panel effects through the
 * host multi-canvas effect manager, and the callback object for that request receives the
 * continuation and the view model. Trace begin and end calls bracket the whole body.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.anchor.AnchorTextHeaderViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.textheader.common.bean.TextHeaderBoardTextFontStyleData
import com.bytedance.android.livesdkapi.host.editor.IHostMultiCanvas
import kotlin.jvm.internal.AwS360S0200000_1
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class AnchorFontListFetchCoroutine(
    val `$this_apply`: AnchorTextHeaderViewModel,
    val `$context`: Context?,
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        TraceSection.begin(
            "AnchorTextHeaderViewModel@85dc.initFontListData\$1\$effectFontTask\$1"
        )
        var shouldTryDownload = false
        val fontList: List<TextHeaderBoardTextFontStyleData>? = `$this_apply`.fontStyleList.value
        var result: Any? = fontList
        // Null and empty both count as missing, so an empty list set earlier still triggers the
        // host fetch.
        if (fontList == null || fontList.isEmpty()) {
            shouldTryDownload = true
        }
        if (shouldTryDownload) {
            // Resumed by the host's font effect callback, or at once with the current list when
            // there is no context or no effect manager.
            result = suspendCancellableCoroutine<Any?> { cont ->
                if (`$context` != null) {
                    val canvas = ServiceLocator12
                        .getService(IHostMultiCanvas::class.java)
                        .effectManager()
                    if (canvas != null) {
                        canvas.fetchPanelEffects(
                            "text_header",
                            false,
                            ThreeArgCallback(AwS360S0200000_1(cont, `$this_apply`, 5), 3)
                        )
                    } else {
                        // Resumes with the same null or empty list it started with, so result is
                        // left unchanged.
                        cont.resume(fontList)
                    }
                } else {
                    cont.resume(fontList)
                }
            }
        }
        TraceSection.end(
            "AnchorTextHeaderViewModel@85dc.initFontListData\$1\$effectFontTask\$1"
        )
        return result
    }
}
