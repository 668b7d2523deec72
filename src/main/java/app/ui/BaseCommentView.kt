/*
 * Declares the abstract comment view that list items extend. It is a FrameLayout subclass whose
 * implementations must render a comment, accept a callback and apply status updates, while the
 * bind and unbind hooks do nothing unless overridden.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS406S0200000_12
import kotlin.jvm.internal.AwS458S0200000_30

abstract class BaseCommentView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Every argument except source may be null, so implementations must cope with a missing
     * comment, aweme or holder.
     */
    abstract fun bindComment(
        comment: Comment?,
        aweme: Aweme?,
        holder: RecyclerView.ViewHolder?,
        enterFrom: String?,
        position: String?,
        sourceType: Int?,
        timestamp: Long?,
        source: SuggestQuickCommentParam
    )

    open fun onBindCallback(callback: AwS406S0200000_12) {}
    open fun onUnbindCallback(callback: AwS406S0200000_12) {}
    abstract fun setCallback(recyclerViewHolder: AwS458S0200000_30)
    abstract fun updateStatus(status: String?, key: String?, update: String?)
}
