/*
 * Shows a fixed list of question contents in a RecyclerView, one QuestionViewHolder per item. Each
 * holder is created with a click callback that stores the tapped position in selectedIndex and
 * then forwards it to dispatchLambda. onBindViewHolder sets the row text and attaches that
 * callback to the text view. Text color and selected state follow each item's own selected flag
 * rather than selectedIndex, and the adapter never changes those flags itself.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.compliance.business.search.feedback.QuestionContent
import com.ss.android.ugc.tiktok.lite.R

class QuestionFeedbackAdapter(val questions: List<QuestionContent>) : RecyclerAdapter() {
    /**
     * Position of the last clicked row. It starts at 0 and only holder click callbacks write it,
     * and binding never reads it.
     */
    var selectedIndex = 0
    /**
     * Optional listener that receives the clicked position after selectedIndex is updated. When it
     * is null, a click only updates selectedIndex.
     */
    var dispatchLambda: ((Int) -> Unit)? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as QuestionViewHolder
        val item = ListProtector.get(questions, position)
        holder.textView.text = item.value
        // Selected items use theme attribute a0r and all others use a0t. If the attribute resolves
        // to null, the text color is left as it was.
        val enableColor = if (item.selected) R.attr.a0r else R.attr.a0t
        ThemeAttrResolver2.resolveAttrColor(
            enableColor,
            holder.textView.context
        )?.let { holder.textView.setTextColor(it) }
        holder.textView.isSelected = item.selected
        ViewTouchUtils.setPressedForeground(holder.textView, 0f)
        // The listener captures the position at bind time, so a row that moves without being
        // rebound reports its old position.
        ViewUtils5.setOnClickListener(holder.textView, View.OnClickListener { holder.onClick(position) })
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The callback sets selectedIndex before it invokes dispatchLambda, so the listener
        // already sees the new index.
        val holder: RecyclerView.ViewHolder = QuestionViewHolder(
            view = ViewUtils5.inflate(ViewUtils5.layoutInflaterFrom(parent.context), R.layout.bdg, parent, false),
            onClick = { position ->
                selectedIndex = position
                dispatchLambda?.invoke(position)
            }
        )
        // Any failure while tagging the item view with the parent's tag is swallowed, so creating
        // the holder still succeeds.
        try {
            val itemView: View? = holder.itemView
            itemView?.setTag(R.id.ec2, RecyclerViewTagHelper.tagFor(parent))
        } catch (e: Throwable) {
        }
        // Tags the row with the parent's hash code, marking which RecyclerView created it.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // An item view that is still attached elsewhere is detached before use.
            if (holder.itemView.parent != null) {
                // Detaching is on by default. The catch_onCreateViewHolder_crash setting can turn
                // it off, and a failure while reading settings keeps the default.
                var catchCrash = true
                try {
                    SettingsManager.getInstance()
                    catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(QuestionViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val oldParent = holder.itemView.parent as ViewGroup?
                    if (oldParent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, oldParent)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionLogger.log(e)
            ExceptionMonitor.report(e)
        }
        // This is set on every path, including when the detach step threw an exception.
        ViewHolderTracker.lastHolderClassName = QuestionViewHolder::class.java.name
        return holder
    }

}
