/*
 * Shows each TextWithInlineLink as one RecyclerView row, and the last row gets its own view type
 * and layout. onCreateViewHolder inflates the layout, tags the view, and detaches it if it already
 * has a parent. onBindViewHolder fills the row's text view with a spanned built by
 * InlineLinkSpanns.buildSpannableWithCallback.
 */
package app.ui

import android.content.Context
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.model.TextWithInlineLink
import com.ss.android.ugc.tiktok.lite.R

class InlineLinkTextAdapter(val items: List<TextWithInlineLink>) : RecyclerAdapter() {
    override fun getItemViewType(position: Int): Int {
        // With 3 items only position 2 gets type 1; a single item is always type 1.
        return if (position == items.size - 1) 1
        else 0
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns InlineLinkViewHolder.
        val viewHolder = holder as InlineLinkViewHolder
        val link = ListProtector.get(items, position)
        val context: Context = viewHolder.itemView.context
        // Clicks on links call this callback, which ignores them.
        val onLinkClick: (Int, String) -> Unit = { _, _ -> }
        // A fresh builder is made per bind because buildSpannableWithCallback mutates the builder
        // it receives.
        val spanBuilder = SpanBuilder().apply {
            style = 1
            underline = false
            color = 43
        }
        val spanned: Spanned =
            InlineLinkSpanns.buildSpannableWithCallback(link, context, spanBuilder, onLinkClick)
        viewHolder.textView.setText(spanned)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Stays true, which allows the detach, unless the setting is read successfully as false.
        var catchOnCreateViewHolderCrash = true
        val layoutId = if (viewType == 1) R.layout.bg3
        else R.layout.bg2
        val view: View =
            ViewHooks.inflate(ViewHooks.getInflater(parent.context), layoutId, parent, false)
        val holder: RecyclerView.ViewHolder = InlineLinkViewHolder(view)

        // Any failure while tagging with the found fragment is swallowed so that creation
        // continues.
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, FragmentFinder.findFragment(parent))
            }
        } catch (throwable: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())

        // The inflated view must not already be attached; if it is, detach it when the setting allows.
        try {
            // RecyclerView rejects a new holder whose view already has a parent.
            if (holder.itemView.parent != null) {
                try {
                    SettingsManager.LIZLLL()
                    catchOnCreateViewHolderCrash =
                        SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (throwable: Exception) {
                }
                if (catchOnCreateViewHolderCrash) {
                    LoggerDual.e("onCreateViewHolder getParent() != null crash hook, holder ${InlineLinkViewHolder::class.java.name} parent ${parent::class.java.name} viewType $viewType")
                    val detachParent = holder.itemView.parent as ViewGroup?
                    if (detachParent != null) {
                        ViewHooks.detachFromParent(holder.itemView, detachParent)
                    }
                }
            }
        } catch (exception: Exception) {
            // Errors in this check are logged and reported, and the holder is still returned.
            ExceptionLogger.log(exception)
            CrashReporter.report(exception)
        }
        ViewHolderTracker.lastCreatedHolderName = InlineLinkViewHolder::class.java.name
        return holder
    }
}
