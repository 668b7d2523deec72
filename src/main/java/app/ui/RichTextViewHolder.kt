/*
 * Binds one comment row: it takes the comment at the given position from the shared comment
 * context, builds a spannable of its text for emoji loading tied to the lifecycle owner, and sets
 * a click listener carrying the comment and the quick comment's content text.
 */
package app.ui

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS613S0100000_17
import listeners.ItemClickListener

class RichTextViewHolder(commentContext: CommentContext, view: View, lifecycleOwner: LifecycleOwner) : BaseViewHolder12(view) {
    val textView: TextView = view.findViewById(R.id.rxp)
    val commentContext: CommentContext = commentContext
    val lifecycleOwner: LifecycleOwner = lifecycleOwner
    override fun bind(holder: BaseViewHolder12, i: Int) {
        // Holders of any other type are ignored, and a comment with null text gets neither emoji
        // loading nor a click listener.
        if (holder !is RichTextViewHolder) {
            return
        } else {
            val commentItem: CommentItem = ListProtector.get(commentContext.items, i)
            val quickComment: QuickComment? = commentContext.quickComment
            val contentText: String? = quickComment?.contentText
            val textContent = commentItem.comment.text
            if (textContent == null) {
                return
            } else {
                kotlin.run {
                    val spannableStringBuilder: SpannableStringBuilder = SpannableStringBuilder(textContent)
                    EmojiTextHelper.loadEmojis(spannableStringBuilder, holder.itemView.getResources(), this.lifecycleOwner, AwS613S0100000_17(holder, 11))
                }
                ViewUtils5.setClickListener(ItemClickListener(commentItem, commentContext.cutSameHelper, contentText, 0), holder.itemView)
                return
            }

        }
    }

}
