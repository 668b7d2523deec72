/*
 * Value holder that ties a sticker template to the message and the view it came from inside an
 * activity, typed as ChatMarkerTwo. toString, equals and hashCode all cover the same four fields.
 */
package app.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.im.message.template.card.StickerTemplate

class StickerFromMessage(
    @JvmField val view: View,
    @JvmField val activity: FragmentActivity,
    @JvmField val message: ChatMessage,
    @JvmField val content: StickerTemplate
) : ChatMarkerTwo {

    override fun toString(): String {
        return "FromMessage(" +
            "fragmentActivity=" + this.activity + ", " +
            "stickerTemplate=" + this.content + ", " +
            "message=" + this.message + ", " +
            "view=" + this.view + ")"
    }

    /**
     * Folds activity, content, message and view in that order, not in constructor order. equals
     * checks the same four fields, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        return ((activity.hashCode() * 31 + content.hashCode()) * 31 + message.hashCode()) * 31 + view.hashCode()
    }

    override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StickerFromMessage) return false
        val that: StickerFromMessage = other
        return this.activity == that.activity &&
            this.content == that.content &&
            this.message == that.message &&
            this.view == that.view
    }
}
