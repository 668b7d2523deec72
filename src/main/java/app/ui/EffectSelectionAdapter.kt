/*
 * Abstract RecyclerView adapter that keeps a single-selection list of effect rows in items, with
 * selectedPosition holding the selected row or -1 for none. Subclasses fill items, build holders
 * through createViewHolder and react through onItemBound; every holder receives the shared
 * selectionListener. selectPosition and clearSelection rewrite the isSelected flags and notify
 * only the old and new rows. scrollToSelected needs onAttachedToRecyclerView to have stored the
 * recycler view first. onCreateViewHolder also tags each item view and detaches it if it already
 * has a parent.
 */
package app.ui

import Y.ARunnableS107S0100000_22
import Y.ARunnableS32S0101000_22
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tiktok.lite.R

/**
 * 抽象基类，定义公共逻辑
 */
abstract class EffectSelectionAdapter : RecyclerAdapter<RecyclerView.ViewHolder>() {

    var recyclerView: RecyclerView? = null
    var clickListener: EffectClickListener5? = null
    var effects: List<Effect>? = null
    val items: ArrayList<EffectItemState2> = ArrayList()
    var selectedEffect: Effect? = null
    var config: VEEnableResult? = null
    /**
     * -1 means no row is selected; clearSelection and the range check in scrollToSelected rely on
     * this sentinel.
     */
    var selectedPosition: Int = -1
    var initPosition: Int = -1
    abstract fun onItemsReset()
    abstract fun onItemBound()


    /**
     * Built once with this adapter and passed to every holder from createViewHolder, so all rows
     * report to the same adapter.
     */
    val selectionListener: EffectItemSelectionListener = EffectItemSelectionListener(this)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    fun clearSelection() {
        // With no selection there is nothing to redraw, so the flags are left untouched.
        if (selectedPosition == -1) return
        for(item in items){
            item.isSelected = false
        }
        // Notified before the reset, while selectedPosition still names the old row.
        notifyItemChanged(selectedPosition)
        selectedPosition = -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = ListProtector.get(items, position)
        if (holder is BaseEffectViewHolder3) {
            holder.bindItem(item)
        }
        // Runs on every bind, including rows whose holder is not a BaseEffectViewHolder3.
        onItemBound()
    }

    override fun getItemViewType(position: Int): Int {
        val item = ListProtector.get(items, position)
        // Header rows get view type 0 and all other rows 1; this value reaches createViewHolder as
        // viewType.
        return if (!item.isHeader) 1 else 0
    }

    fun scrollToSelected() {
        // Example: with 5 items, selectedPosition 2 posts the first runnable with index 2, while
        // -1 or 7 posts the other runnable.
        if (selectedPosition in items.indices) {
            // Nothing is posted until onAttachedToRecyclerView has stored the view.
            recyclerView?.let {
                HandlerHook.viewPost(it, ARunnableS32S0101000_22(selectedPosition, this, 12))
            }
        } else {
            recyclerView?.let {
                HandlerHook.viewPost(
                    it,
                    ARunnableS107S0100000_22(this, 80)
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = createViewHolder(parent, viewType, selectionListener)

        // 设置 tag
        try {
            val itemView = holder.itemView
            if (itemView != null) {
                // 设置parent根据外部tag
                ViewTagHelper.createTag(parent).let { itemView.setTag(R.id.ec2, it) }
            }
        } catch (e: Throwable) {
        }
        // 设置普通 tag
        holder.itemView.setTag(R.id.xrv, parent.hashCode())

        try {
            // A new item view is expected to have no parent; if it has one, the setting below
            // decides whether to report it and detach the view.
            if (holder.itemView.getParent() != null) {
                var enableCrashCatch = true
                try {
                    SettingsManager.LIZLLL().javaClass
                    // If reading the setting throws, enableCrashCatch stays true, so the report
                    // and detach still happen.
                    enableCrashCatch = SettingsManager.LIZ<Boolean>("catch_onCreateViewHolder_crash", true)
                } catch (exception2: Exception) {
                }
                if (enableCrashCatch) {
                    ErrorReporter22.report(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(holder.javaClass.name)
                            .append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ")
                            .append(viewType)
                            .toString()
                    )
                    val existParent = holder.itemView.getParent() as ViewGroup?
                    if (existParent != null) {
                        ViewUtils5.removeFromParent(holder.itemView, existParent)
                    }
                }
            }
        } catch (exception: Exception) {
            // Any exception in the check goes to both reporters, and the holder is still returned.
            ExceptionReporter2.report(exception)
            ErrorReporter5.report(exception)
        }
        CrashContext.lastClassName = holder.javaClass.name

        return holder
    }

    abstract fun createViewHolder(parent: ViewGroup, viewType: Int, selectionListener: EffectItemSelectionListener): RecyclerView.ViewHolder

    fun selectPosition(position: Int) {
        // Same position: no flags change and no rows are notified.
        if (selectedPosition == position) return // 如果选中的位置未改变，直接返回

        val currentIndex = selectedPosition
        // The old position is kept in currentIndex so both rows can be notified below.
        selectedPosition = position // 更新选中的位置

        // 更新特效项的选中状态
        var selectedItem : EffectItemState2? = null
        for ((index, item) in items.withIndex()){
            if(position == index){
                selectedItem = item
            }
            // Every item is rewritten, so at most one stays selected; a position outside items
            // leaves all of them false.
            item.isSelected = position == index
        }
        // 拼接选中信息，结果未被使用
        StringBuilder().append("select ").append(position).append("  ").append(selectedItem?.effect?.name).toString()
        notifyItemChanged(currentIndex)
        notifyItemChanged(position);
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object {
        @JvmStatic
        fun isSameEffect(effect: Effect, effect2: Effect?): Boolean {
            // Effects match when their effectIds are equal, or when both their names and their
            // EffectPaths paths are equal.
            return effect.effectId == effect2?.effectId ||((effect.name == effect2?.name) && (EffectPaths.getPath(effect) == effect2?.let {
                EffectPaths.getPath(
                    it
                )
            }))
        }
    }
}
