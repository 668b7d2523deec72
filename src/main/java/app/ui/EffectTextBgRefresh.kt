/*
 * Copies a prepared list of background layers into the text view, but only when the view's text
 * config still equals the config these layers were built for; the trace begin and end calls
 * bracket the whole check.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.NinePatch
import android.graphics.Rect
import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextBgConfig
import com.ss.android.ugc.aweme.editSticker.text.bean.InnerEffectTextConfig

internal class EffectTextBgRefresh(
    private val config: InnerEffectTextConfig,
    private val editText: EffectTextView2,
    private val bgList: ArrayList<QuadSubscriber<InnerEffectTextBgConfig, Bitmap, NinePatch, Rect>>
) {

    fun refresh() {
        TraceLogger.begin("EffectEditText@7b22.initBgRes\$2\$2")
        // 文字配置没发生变化
        if (config == editText.getInnerTextConfig()) {
            // Clearing first leaves the view with exactly the entries of bgList, with no
            // duplicates.
            editText.bgLayers.clear()
            editText.bgLayers.addAll(bgList)
        }
        TraceLogger.end("EffectEditText@7b22.initBgRes\$2\$2")
    }
}
