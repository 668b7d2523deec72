/*
 * Concrete pinned text holder for PinSession items. It sets the comment text's direction and width
 * constraint and, for non-anchor layouts, its font weight. It also supplies the row background and
 * handles two payload types without a full rebind.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.View

import com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAnchorTextFontWeightSetting
import com.bytedance.android.livesdk.livesetting.LivePublicScreenUiConfigAudienceTextFontWeightSetting
import com.ss.android.ugc.tiktok.lite.R

import models.TextMessageModel

class PinnedTextMessageHolder(
    view: View,
    holderContext: MessageContext3?,
    anchorMode: Boolean
) : PinnedMessageViewHolder<TextMessageModel<BaseMessage2>, PinSession>(view, holderContext, anchorMode) {
    init {
        view.findViewById<View>(R.id.of8)
        expandableText.setTextDirection(5)
        val textView: View = expandableText
        val layoutParams = textView.layoutParams as ConstraintLayoutParams
        layoutParams.matchConstraintDefaultWidth = 1
        ViewUtils5.updateLayoutParams(textView, layoutParams)
        // The font weight comes from the anchor or the audience setting only outside anchor mode
        // and only when the context flag is set. A value of 0 or less keeps the default weight.
        if (!anchorMode) {
            val ctx = context
            if (ctx != null && ctx.isAnchorEnterOrAudienceFlag) {
                val fontWeight: Int
                if (ctx.isAnchor) {
                    fontWeight = LivePublicScreenUiConfigAnchorTextFontWeightSetting.value
                } else {
                    fontWeight = LivePublicScreenUiConfigAudienceTextFontWeightSetting.value
                }
                if (fontWeight > 0) {
                    expandableText.setFontWeight(fontWeight)
                }
            }
        }
    }

    override fun getItemBackground(): Drawable? {
        // Anchor mode returns null, so the parent constructor leaves the row with no background.
        if (!anchorMode) {
            return DrawableUtils3.getDrawable(itemView.context, R.drawable.e3a)
        }
        return null
    }

    override fun handlePayload(item: PinSession, payloads: List<Any?>): Boolean {
        var handled = false
        // Every payload is checked, and the result is true if any of them matched on a shown item.
        // EmptyMarkerC19 needs no work, while EmptyMarkerD16 rebuilds the badges. So the payloads
        // [EmptyMarkerD16] on a shown item refresh the badges and skip the text rebind, while an
        // item not yet shown always gets a full bind.
        for (payload in payloads) {
            if (payload is EmptyMarkerC19 && item.shown) {
                handled = true
            }
            if (payload is EmptyMarkerD16 && item.shown) {
                updateBadges(item)
                handled = true
            }
        }
        return handled
    }
}
