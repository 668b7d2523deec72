/*
 * Shows the keyword strings in viewModel.keywords as a RecyclerView list. In init the adapter
 * hands the view model an AdapterUpdateCallback that wraps it, so the view model can reach the
 * adapter. The item count and each bind read the current LiveData value again, and a null value
 * counts as an empty list. Each holder it creates gets a callback tied to this adapter. The
 * holder's item view is tagged with parent data and is detached if it already has a parent.
 */
package app.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.commentfilter.keywords.CommentKeywordsVM
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS618S0100000_22

internal class CommentKeywordsAdapter(private val viewModel: CommentKeywordsVM) : RecyclerAdapter() {
    init {
        // Set in the constructor, so the view model has the callback before any keyword update
        // arrives.
        viewModel.updateCallback = AdapterUpdateCallback(this)
    }

    override fun getItemCount(): Int {
        // A null keyword list gives zero rows.
        return viewModel.keywords.value?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as KeywordViewHolder
        // The list is read at bind time, so the position refers to the list as it is now. The
        // keyword and its position are stored on the holder, which passes itself to its delete
        // click listener.
        val keyword = ListProtector.get(viewModel.keywords.value ?: emptyList(), position) as String?
        holder.keyword = keyword
        holder.boundPosition = position
        holder.textView.setText(keyword)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewHelpers.inflate(ViewHelpers.getLayoutInflater(parent.context), R.layout.bfd, parent, false)
        val holder: RecyclerView.ViewHolder = KeywordViewHolder(view, AwS618S0100000_22(this, 40))
        try {
            val itemView = holder.itemView
            if (itemView != null) {
                // Any failure while tagging is swallowed, so the holder is still created and
                // returned.
                itemView.setTag(R.id.ec2, ParentTagHelper.tagOf(parent))
            }
        } catch (e: Throwable) {
            // ignored
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // A freshly created item view must not be attached yet; detach it if it is
        try {
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    // The setting defaults to true, and that default is kept if reading settings
                    // throws.
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // keep the default
                }
                if (catchCrash) {
                    HookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(KeywordViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString(),
                    )
                    val parentGroup = holder.itemView.parent as ViewGroup?
                    if (parentGroup != null) {
                        // Removes the view from its old parent so that RecyclerView can attach it
                        // itself.
                        ViewHelpers.removeFromParent(holder.itemView, parentGroup)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from the check are printed and reported, and creation still goes on and
            // returns the holder.
            ExceptionPrinter.print(e)
            ExceptionMonitor.report(e)
        }
        // Records the class name of the most recently created holder.
        HolderCreateTracker.lastHolderClassName = KeywordViewHolder::class.java.name
        return holder
    }
}
