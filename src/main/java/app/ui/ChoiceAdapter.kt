/*
 * Shows a list of choices where at most one is selected, and passes the tapped choice's mob string
 * to onSelected. itemStates keeps each item's title resource and selected flag, and mobs keeps the
 * strings sent on click; both are indexed like choices. A click rebuilds itemStates with only the
 * tapped index set, redraws all rows, then calls onSelected. onCreateViewHolder also tags the new
 * item view with parent data and detaches it from any existing parent before returning it.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.tiktok.lite.R

class ChoiceAdapter(
    private val context: Context?,
    private val choices: List<TakoModelChoice>,
    private val onSelected: (String) -> Unit
) : RecyclerAdapter() {

    /**
     * Starts with nothing selected, and each click replaces the whole list so rows rebind from
     * fresh state.
     */
    private var itemStates: List<Pair<Int, Boolean>> = choices.map { Pair(it.choiceTitle, false) }
    private val mobs = choices.map { it.choiceMob }

    override fun getItemCount(): Int {
        return itemStates.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = (holder as ChoiceViewHolder)
        // The first value is a string resource id; a null context leaves the text null.
        val option = context?.getString(itemStates[position].first)
        val textName = mobs[position]
        val optionState = itemStates[position].second
        val view = viewHolder.textView
        DrawableLoader3.load(viewHolder.view.context, R.drawable.dfy)?.let {
            view.background = it
        }
        view.text = option
        view.isSelected = optionState
        with(viewHolder) {
            // The closure captures the bind-time position, which stays current because every click
            // triggers a full rebind.
            textView.bindClick {
                onClick(position, textName)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = ChoiceViewHolder(
            ViewUtils5.inflate(
                ViewUtils5.inflater(parent.context),
                R.layout.fp5,
                parent,
                false
            ),
            onClick = { position, choiceTitle ->
                // position 作为选项序号
                itemStates = itemStates.mapIndexed { index, pair ->
                    if (index == position) {
                        // Only one flag ends up true; for example, position 1 over three items
                        // gives false, true, false.
                        pair.copy(second = true)
                    } else {
                        pair.copy(second = false)
                    }
                }
                notifyDataSetChanged()
                onSelected(choiceTitle)
            }
        )
        try {
            val itemView = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewHolderTagHelper.parentTag(parent))
            }
        } catch (e: Throwable) {
        }
        // Stores the parent's hash code under a second tag alongside the parent tag above.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // itemView 已有父布局时先将其移除, 避免崩溃
        try {
            if (holder.itemView.parent != null) {
                // Detaching stays enabled when the setting cannot be read.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(ChoiceViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name).append(" viewType ").append(viewType).toString()
                    )
                    // The item view is removed from its old parent so it can be attached to the
                    // RecyclerView.
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewUtils5.removeViewFromParent(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures during the detach check are printed and reported, not rethrown.
            ExceptionPrinter.print(e)
            CrashReporter.report(e)
        }
        // Records which holder type was created last.
        ViewHolderTracker.lastHolderName = ChoiceViewHolder::class.java.name
        return holder
    }
}
