/*
 * Shows a list of effect entries, each a triple of an Effect, a DownloadState7 and an Int, by
 * handing view creation and binding to categoryAdapter, which supplies the holder type, click
 * listener and bind logic. Title effects get a fixed view type of their own, and every other entry
 * takes the superclass type. On creation the holder runs the config onCreated hook and is tagged
 * with its parent. An item view that already has a parent is reported and detached unless a
 * setting turns that off.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

class EffectItemAdapter2(
    @JvmField val categoryAdapter: EffectCategoryAdapter
) : DataListAdapter<TripleSubscriber<Effect, DownloadState7, Int>>() {

    /**
     * Title effects, checked on item.first, map to the constant Integer.MIN_VALUE + 3, a fixed
     * negative type that categoryAdapter.createItemHolder receives as viewType.
     */
    override fun getItemViewType(position: Int): Int {
        val item = ListProtector.get(items, position)
        val effectType: (Int) -> Int = { super.getItemViewType(it) }
        return if (DynamicStickerChecker.isTitleEffect(item.first)) {
            Integer.MIN_VALUE + 3
        } else {
            effectType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = categoryAdapter.createItemHolder(
            parent, viewType, categoryAdapter.itemClickListener
        )
        categoryAdapter.config.onCreated?.invoke(holder)
        try {
            // If reading or setting the R.id.ec2 tag throws, the error is dropped and creation
            // goes on.
            holder.itemView?.setTag(R.id.ec2, ViewTagHelper.getTag(parent))
        } catch (e: Throwable) {}
        // Records the creating parent's hash code on the item view under R.id.xrv.
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            val parentView = holder.itemView.parent
            // Android refuses to add a child that already has a parent, so a reused item view
            // still attached elsewhere has to be detached here.
            if (parentView != null) {
                // The setting is read with a default of true, and a failed read also counts as
                // true, so detaching is on unless the setting says otherwise.
                val swallowCrash = try {
                    SettingsManager.LIZLLL()
                    SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    true
                }
                if (swallowCrash) {
                    ErrorReporter22.report(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(holder.javaClass.name)
                            .append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ")
                            .append(viewType)
                            .toString()
                    )
                    (holder.itemView.parent as ViewGroup?)?.let { detachFromParent ->
                        ViewUtils5.detachFromParent(holder.itemView, detachFromParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure in the check is sent to both reporters, and the holder is still
            // returned.
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }
        // Keeps the class name of the most recently created holder for crash context.
        CrashContext.lastHolderClass = holder.javaClass.name
        return holder
    }

    /**
     * Unpacks the triple so categoryAdapter binds the effect, download state and Int separately.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        categoryAdapter.bindItem(holder, position, item.first, item.second, item.third)
    }
}
