/*
 * Drives a horizontal list of category tabs. Until setData supplies categories it shows ten
 * loading placeholders; after that it binds each category name and colours it selectedColor when
 * its category_key matches the current selection. Tapping a tab stores it in selectedCategory and
 * rebinds every row so only one tab stays highlighted. onCreateViewHolder also sets the loading
 * indicator's font and tags the item view, and it detaches the item view when it already has a
 * parent.
 */
package app.ui

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.effectmanager.effect.model.CategoryInfo
import com.ss.android.ugc.tiktok.lite.R

class CategoryAdapter(
    context: Context,
    val owner: CategoryTabsView
) : RecyclerAdapter() {

    val normalColor = ColorAttrUtils.resolveColorAttr(R.attr.yv, context) ?: -1
    val selectedColor = ColorAttrUtils.resolveColorAttr(R.attr.ys, context) ?: -1

    var categories: List<CategoryInfo> = emptyList()

    var selectedCategory: CategoryInfo? = null

    /**
     * The explicit selection wins, otherwise the first category flagged is_default; with neither,
     * this is null, so no tab matches and all use normalColor.
     */
    fun getDefaultCategory(): CategoryInfo? {
        return selectedCategory ?: categories.firstOrNull { it.is_default }
    }

    override fun getItemCount(): Int {
        // placeholder items while the categories are loading
        if (categories.isEmpty()) {
            // getOrNull in onBindViewHolder returns null for each of these ten positions, so every
            // one binds as a placeholder.
            return 10
        }
        return categories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds TemplateLabelHolder.
        val viewHolder = (holder as TemplateLabelHolder)
        val data = categories.getOrNull(position)
        if (data == null) {
            val loadingView = viewHolder.loadingView
            val oldVisibility = loadingView.visibility
            loadingView.visibility = View.VISIBLE
            ViewVisibilityHook.onSetVisibility(oldVisibility, View.VISIBLE, loadingView)
            loadingView.isLoading = true
            viewHolder.label.visibility = View.GONE
            // An empty listener replaces any listener left on a recycled holder, so tapping a
            // placeholder cannot select the category it last showed.
            viewHolder.itemView.setOnClickListener {
            }
            return
        }
        val loadingView = viewHolder.loadingView
        loadingView.isLoading = false
        val oldVisibility = loadingView.visibility
        loadingView.visibility = View.GONE
        ViewVisibilityHook.onSetVisibility(oldVisibility, View.GONE, loadingView)
        viewHolder.label.visibility = View.VISIBLE
        viewHolder.label.setText(data.category_name)


        // Keys are compared, not instances, so a selection kept across setData still highlights an
        // equal category.
        viewHolder.label.setTextColor( if(data.category_key == getDefaultCategory()?.category_key) selectedColor else normalColor)

        viewHolder.itemView.setOnClickListener {
            selectedCategory = data
            // Every row is rebound so the previously highlighted tab falls back to normalColor.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.eva, parent, false)
        val label = itemView.findViewById<TuxTextView>(R.id.k0r)
        val loadingView = itemView.findViewById<LoadingIndicator>(R.id.k0q)

        val tempPaint = Paint().apply {
            textSize = 22.dp
        }
        loadingView.setFontConfig(FontConfig(tempPaint, 24.dp))

        val holder: RecyclerView.ViewHolder = TemplateLabelHolder(itemView, label, loadingView)
        try {
            holder.itemView.setTag(R.id.ec2, ReportTagHelper.getReportTag(parent))
        } catch (e: Throwable) {
            // tagging is best effort
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            // The inflate call does not attach to parent, so a parent here is unexpected;
            // RecyclerView could not add the view while it has one.
            if (holder.itemView.parent != null) {
                var isEnableHook = true
                try {
                    SettingsManager.LIZLLL()
                    // The switch defaults to true and stays true if reading settings throws, so
                    // detaching is on unless a setting turns it off.
                    isEnableHook = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                    // keep the default
                }
                if (isEnableHook) {
                    ErrorReporter.report("onCreateViewHolder getParent() != null crash hook, holder ${TemplateLabelHolder::class.java.name} parent ${parent.javaClass.name} viewType $viewType")
                    val parentView = holder.itemView.parent as ViewGroup?
                    parentView?.removeView(holder.itemView)
                }
            }
        } catch (e: Exception) {
            ExceptionMonitor.ensureNotReachHere(e)
            CrashLogger.log(e)
        }
        CrashContext.lastHolderName = TemplateLabelHolder::class.java.name
        return holder
    }

    fun setData(list: List<CategoryInfo>) {
        categories = list
        // Replacing the data also resets the selection to the new list's default; an empty list
        // clears it, which leaves only placeholders.
        selectedCategory = if(list.isNotEmpty()) list.firstOrNull { it.is_default } else null
        notifyDataSetChanged()
    }
}
