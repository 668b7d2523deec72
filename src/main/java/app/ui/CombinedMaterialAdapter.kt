/*
 * Feeds a RecyclerView with one title header followed by media models. updateItems rebuilds the
 * list, getItemViewType maps headers to 2000 and media to 1000, CardViewHolderFactory builds the
 * holder for each type, and bindItem fills it. Media rows are bound with the limit flag from
 * selectionHandler. checkAndSelect applies a duplicate-source check and a count check before
 * asking onSelectChanged to select. The items list is the shared state; within this class only
 * updateItems rewrites it, and it sends a full data-change notification whenever it receives a
 * list.
 */
package app.ui

import Y.AObjectS519S0100000_6
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.onthisday.material.viewmodel.CombinedMaterialListViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS568S0100000_6

/**
 * 合并素材列表适配器
 *
 * 展示时间分类标题（[TimeCategory]）与媒体项（[OnThisDayTiktokMediaModel]），
 * 通过 [getItemViewType] 区分视图类型，并在 [onCreateViewHolder] 中通过
 * [CardViewHolderFactory] 创建对应的 ViewHolder。
 *
 * @param viewModel 合并列表视图模型
 * @param selectionHandler 选中管理协调器（配置、状态查询）
 * @param onItemChecked 媒体选中回调
 * @param onSelectChanged 选中状态变更回调
 */
class CombinedMaterialAdapter(
    val viewModel: CombinedMaterialListViewModel,
    selectionHandler: OnThisDaySelectionController,
    onItemChecked: AObjectS519S0100000_6,
    onSelectChanged: SelectChangeCallback
) : RecyclerAdapter<RecyclerView.ViewHolder>(), MaterialDataSource {

    val selectionHandler: OnThisDaySelectionHandler = selectionHandler

    val onItemChecked: Function2<OnThisDayTiktokMediaModel, Boolean, Unit> = onItemChecked

    /**
     * checkAndSelect is the only caller shown and always passes (true, model, true, false).
     */
    val onSelectChanged: FourArgCallback<Boolean, OnThisDayTiktokMediaModel, Boolean, Boolean, Unit> =
        onSelectChanged

    /**
     * 传给 [CardViewHolderFactory] 的条目回调
     */
    val callback = AObjectS519S0100000_6(this, 4)

    /**
     * 数据项列表，包含 [TimeCategory] 标头和 [OnThisDayTiktokMediaModel] 媒体项
     */
    val items = ArrayList<Any>()

    override val selectedItems: List<Any>
        get() = items

    override fun clearSelection() {}

    // --- 视图绑定 ---

    /**
     * 核心绑定入口，根据 ViewHolder 与数据类型分别绑定。
     *
     * @param holder 条目 ViewHolder
     * @param item 数据项（[TimeCategory] 或 [OnThisDayTiktokMediaModel]）
     * @param payloads 局部刷新的 payload 列表
     */
    fun bindItem(holder: CardViewHolder2, item: Any, payloads: List<Any>) {
        // Holder and item must match: a header holder with a non-TimeCategory item, a media holder
        // with a non-media item, or any other holder type is left unbound without error.
        when (holder) {
            is MaterialHeaderViewHolder -> {
                if (item is TimeCategory)
                    holder.titleView.text = item.title
            }
            is OnThisDayMediaViewHolder -> {
                if (item is OnThisDayTiktokMediaModel) {
                    // originIndex becomes the model's position in viewModel.materialList, or -1
                    // when that list does not contain it, and it is rewritten on every bind.
                    item.originIndex = viewModel.materialList.indexOf(item)
                    holder.bind(item, payloads, selectionHandler.isSelectionLimitReached(item))
                }
            }
        }
    }

    /**
     * 以标题头加新数据替换全部条目
     *
     * @param newItems 全量新数据，为 null 时不做处理
     * @return 始终为 0
     */
    fun updateItems(newItems: List<OnThisDayTiktokMediaModel>?): Int {
        // A null argument leaves items untouched and sends no notification. An empty list still
        // produces a single header row, so getItemCount is then 1.
        if (newItems != null) {
            items.clear()
            val title = AppContextHolder20.getContext().getString(R.string.j5z)
            // The header gets the same resource string for both text fields; bindItem reads back
            // only title.
            items.add(TimeCategory(Long.MAX_VALUE, title, title))
            items.addAll(newItems)
            notifyDataSetChanged()
        }
        return 0
    }

    /**
     * 检查并选择媒体项
     *
     * @param model 合并列表中的媒体数据
     */
    fun checkAndSelect(model: OnThisDayTiktokMediaModel) {
        // 已选列表中存在相同来源的媒体时不再选中
        val sameSource = viewModel.selectedList.firstOrNull {
            // Because of the null check on the candidate's sourceId, a model without a source
            // never counts as a duplicate, even against selected models whose sourceId is also
            // null.
            it.forwardMedia?.sourceId == model.forwardMedia?.sourceId && model.forwardMedia?.sourceId != null
        }
        if (sameSource != null)
            return
        // Rejects once the selected count reaches the configured maximum; e.g. with a max of 9 and
        // nine selected, the tenth pick returns here.
        if (viewModel.selectedList.size >= selectionHandler.config.maxMaterialCount)
            return

        // Only unselected models (selectIndex 0 or below) trigger the callback, so a repeat call
        // for an already selected item does nothing.
        if (model.selectIndex <= 0)
            onSelectChanged.invoke(true, model, true, false)
    }

    // ========== RecyclerView.Adapter ==========

    override fun getItemCount(): Int = items.size

    /**
     * Out-of-range positions give null from getOrNull and fall to the else branch, so they are
     * typed as headers. E.g. with one header and three media, position 0 is 2000 and positions 1
     * to 3 are 1000.
     */
    override fun getItemViewType(position: Int): Int = when (CollectionUtils.getOrNull(position, items)) {
        is TimeCategory -> 2000
        is OnThisDayTiktokMediaModel -> 1000
        else -> 2000
    }

    /**
     * 不带 payload 的 onBind。
     *
     * @param holder 条目 ViewHolder
     * @param position 数据集中条目位置
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder from CardViewHolderFactory is a CardViewHolder2; any other
        // holder type throws ClassCastException here.
        val cardHolder = holder as CardViewHolder2
        val item = CollectionUtils.getOrNull(position, items)
        // A position with no item is skipped without binding. Otherwise bindItem gets an empty
        // payload list, while the overload below forwards RecyclerView's payloads unchanged.
        if (item !== null) {
            bindItem(cardHolder, item, ArrayList())
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int, payloads: MutableList<Any>) {
        val cardHolder = holder as CardViewHolder2
        val item = CollectionUtils.getOrNull(index, items)
        if (item !== null) {
            bindItem(cardHolder, item, payloads)
        }
    }

    /**
     * The factory receives this adapter through two wrappers: one created inline and the shared
     * callback field.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = CardViewHolderFactory.create(
            parent,
            viewType,
            AwS568S0100000_6(this, 558),
            callback
        )
        // Any Throwable from the first tagging is ignored so that creation continues. The second
        // tag stores the parent's hash code.
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.tagFor(parent))
            }
        } catch (e: Throwable) {}
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            val existingParent = holder.itemView.parent
            // ViewGroup.addView throws IllegalStateException for a child that already has a
            // parent. When the setting allows it, such a holder is therefore logged and detached
            // before it is returned.
            if (existingParent !== null) {
                var enableCrashFix = true
                try {
                    SettingsManager.LIZLLL()
                    // If reading the setting throws, enableCrashFix keeps its default of true.
                    enableCrashFix = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {}

                if (enableCrashFix) {
                    ErrorReporter22.logError(buildString {
                        append("onCreateViewHolder getParent() != null crash hook, holder ")
                        append(holder.javaClass.name)
                        append(" parent ")
                        append(parent.javaClass.name)
                        append(" viewType ")
                        append(viewType)
                    })
                    val parentGroup = holder.itemView.parent as ViewGroup?
                    if (parentGroup !== null) {
                        ViewUtils5.removeFromParent(holder.itemView, parentGroup)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions raised by the parent check go to both reporters and do not stop the
            // holder from being returned.
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }
        // Records the class name of the most recently created holder.
        CrashContext.lastHolderClassName = holder.javaClass.name

        return holder
    }
}
