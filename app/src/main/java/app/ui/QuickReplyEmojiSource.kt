package app.ui

import android.view.View
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS552S0100000_25

/**
 * In QuickReplyEmojiProvider, both list getters return null instead of throwing when lookup fails.
 * bindEmojis returns exactly the emojis it rendered, which is empty when nothing is shown.
 */
interface QuickReplyEmojiSource {
    /**
     * Create emoji buttons in the layout and return the list.
     */
    fun bindEmojis(
        layout: LinearLayout, eventType: String, position: Int, dataProvider: AwS552S0100000_25,
        enterFrom: String, enterMethod: String, feedIndex: Int?, onEmojiClick: AwS552S0100000_25
    ): List<String>

    /**
     * Whether emojis should be shown for the given aweme.
     */
    fun canShowEmojis(outer: Aweme?, isOwner: Boolean, isCreator: Boolean, isPlaying: Boolean): Boolean

    /**
     * Get celebration type emojis if any, else the emojis offered for the aweme.
     */
    fun getCelebrationEmojis(aweme: Aweme?): List<String>?

    /**
     * Apply tint to the emoji icon found in the given view.
     */
    fun tintEmojiIcon(view: View?): View?

    /**
     * Animate emoji button press feedback.
     */
    fun animateEmojiPress(view: View, onStart: () -> Unit, onEnd: () -> Unit)

    /**
     * Get celebration type emojis if any, else the quick reply emojis offered for the aweme.
     */
    fun getQuickReplyEmojis(aweme: Aweme?): List<String>?
}
