/*
 * Shows a list of text labels, with one background for selected items and a tinted drawable for
 * unselected ones. Holders are created with the same tagging and stale-parent detach steps as the
 * other adapters. The item count and every bind read from the lazily created data list, which
 * starts empty.
 */
package app.ui

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class LabelListAdapter : RecyclerAdapter<RecyclerView.ViewHolder>() {

    var labelCount = 0
    var labels: List<String>? = null
    /**
     * The list is created empty on first access and is mutable, so items are added to it in place.
     */
    val data: MutableList<LabelItem> by lazy {
        emptyList<LabelItem>().toMutableList()
    }

    override fun getItemCount(): Int = data.count()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left untouched.
        if (holder is LabelViewHolder2) {
            val item = ListProtector.get(data, position)
            holder.labelView.text = item.title
            // An unselected item gets the det drawable tinted with the yw theme color. If the
            // drawable fails to load, the background is cleared to null.
            if (!item.selected) {
                val view: View = holder.labelView
                val drawable: Drawable? = DrawableLoader.load(view.context, R.drawable.det)?.apply {
                    setTint(ThemeColors.resolve(R.attr.yw))
                }
                view.background = drawable
                // Returning early keeps the selected background below from replacing the tinted
                // one.
                return
            }
            holder.labelView.setBackgroundResource(R.drawable.deu)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewTypeId = LabelViewHolder2.VIEW_TYPE
        // The view is inflated with a null parent, unlike the other adapters here, which pass the
        // RecyclerView.
        val view = UiHelpers.inflate(UiHelpers.inflaterOf(parent.context), R.layout.c5q, null, false)
        val holder: RecyclerView.ViewHolder = LabelViewHolder2(view)
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                // Tagging failures are swallowed so creation proceeds.
                itemView.setTag(R.id.ec2, HolderTagger.tagOf(parent))
            }
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // An item view that is still attached elsewhere is detached before use.
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    // catchCrash stays true if the settings calls throw; otherwise the value
                    // returned for catch_onCreateViewHolder_crash decides whether the view is
                    // logged and detached.
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(LabelViewHolder2::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val oldParent = holder.itemView.parent as ViewGroup?
                    if (oldParent != null) {
                        UiHelpers.removeFromParent(holder.itemView, oldParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Errors are logged and reported, and the holder is still returned.
            ExceptionLogger.log(e)
            CrashReporter.report(e)
        }
        ViewHolderTracker.lastCreatedHolder = LabelViewHolder2::class.java.name
        return holder
    }

}
