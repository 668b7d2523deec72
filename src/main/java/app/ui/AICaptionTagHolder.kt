/*
 * Shows a sticker model's detected text in an inflated text view, and shows or hides the view by
 * sliding it down 200 pixels and fading it out. Text updates and deferred visibility changes both
 * run through a post on this view.
 */
package app.ui

import android.content.Context
import android.widget.TextView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.aicaption.AICaptionTagStickerModel
import com.ss.android.ugc.tiktok.lite.R

class AICaptionTagHolder(context: Context) :
    BaseStickerView2<AICaptionTagStickerModel>(context) {

    val textView: TextView = ViewUtils2.inflate(ViewUtils2.layoutInflater(context), R.layout.d5t, this, true)
        .findViewById(R.id.ygp)

    override fun bindStruct(param: InteractStickerStruct, model: StickerModel) {
        interactContainerCommonParam = param
        // The text is set in a posted runnable, so bind returns before the text view changes.
        HandlerHook.viewPost(this, Runnable { textView.text = model.detectedText })
    }

    fun updateVisibility(visible: Boolean, immediately: Boolean) {
        val op = {
            translationY = if (visible) 0f else 200f
            alpha = if (visible) 1f else 0f
        }
        // With immediately true, the change applies at once in the caller's frame; otherwise it
        // waits for the posted runnable.
        if (immediately) {
            op()
            return
        }
        HandlerHook.viewPost(this, Runnable { op() })
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
