/*
 * Builds one emoji reaction chip: it inflates a layout with an emoji label and a count label
 * inside a container, and gives the container a drawable background when
 * ArchiveExperiment.isEnabled is true. bindCount shows or hides the count and, under that flag,
 * switches the container between a padded row of content width and a fixed square. Before
 * rebinding, the adapter cancels the two animator fields and resets the labels.
 */
package app.ui

import android.animation.Animator
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageReactionsState
import com.ss.android.ugc.tiktok.lite.R

class EmojiReactionItemView @JvmOverloads constructor(
    context: Context
) : FrameLayout(context) {
    /**
     * Read once at construction, so a flag change only affects chips created afterwards.
     */
    val isAimojiEnabled = ArchiveExperiment.isEnabled
    val container: LinearLayout
    val emojiText: TuxTextView
    val countText: TuxTextView
    var reactionAnimator: Animator? = null
    var textAnimator: Animator? = null
    /**
     * Mirrors whether bindCount last made countText VISIBLE.
     */
    var countVisible = false

    init {
        inflate(context, R.layout.cmr, this)

        container = findViewById(R.id.muu)
        emojiText = findViewById(R.id.gli)
        countText = findViewById(R.id.s4u)

        // Clipping is off here and on the container, so content drawn past the bounds, such as
        // while scaled, stays visible.
        clipChildren = false
        clipToPadding = false

        container.clipChildren = false
        container.clipToPadding = false

        // Width follows the content and bindCount, and height fills the row.
        val params = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.MATCH_PARENT
        )
        ViewHelper.trackView(this)
        layoutParams = params

        if (isAimojiEnabled) {
            container.background = LikeDrawables.createDrawable(context)
        }
    }

    fun bindCount(count: MessageReactionsState.ReactionList.Count) {
        val visible = count is MessageReactionsState.ReactionList.Count.Show
        when (count) {
            is MessageReactionsState.ReactionList.Count.Show -> {
                countVisible = true
                countText.setVisibility(View.VISIBLE)
                countText.text = count.formatCount
            }

            is MessageReactionsState.ReactionList.Count.Hidden -> {
                countVisible = false
                countText.setVisibility(View.GONE)
            }
        }

        // Without the flag, only the count label changes.
        if (!isAimojiEnabled) return

        // LinearLayout.getGravity() is only available above API 23
        if (visible) {
            // The SDK check short-circuits, so container.gravity is never read on API 23 and
            // below, and the layout is reapplied on every bind there; on newer versions it is
            // reapplied only when the gravity differs.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || container.gravity != Gravity.CENTER_VERTICAL) {
                container.gravity = Gravity.CENTER_VERTICAL
                container.setPadding(
                    8.dp.px,
                    5.dp.px,
                    8.dp.px,
                    4.dp.px,
                )
                container.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = LayoutParams.WRAP_CONTENT
                }
            }
        } else {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M || container.gravity != Gravity.CENTER) {
                container.gravity = Gravity.CENTER
                container.setPadding(0, 0, 0, 0)
                container.updateLayoutParams<ViewGroup.LayoutParams> {
                    // This 32 dp matches the width measureContentWidth gives an uncounted Emoji
                    // under the same flag.
                    width = 32.dp.px
                }
            }
        }
    }
}
