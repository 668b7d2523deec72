/*
 * Shows media models, optionally followed by an add-media footer, and keeps a numbered selection
 * over them. setSelected performs each single selection change: it validates, adds to or removes
 * from selectedModels, renumbers selectIndex, refreshes affected rows, mirrors the change to
 * chooseMediaViewModel and updates the hint text. clearSelection toggles between filling up to the
 * limit and clearing everything, while appendItems adds rows that start out selected. originIndex,
 * written while binding, is the row position that setSelected refreshes; -1 means no refresh.
 */
package app.ui

import Y.AObjectS519S0100000_6
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.jedi.arch.BaseJediViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.Arrays
import kotlin.jvm.internal.AwS533S0100000_6
import kotlin.jvm.internal.AwS568S0100000_6
import kotlin.math.min

class OnThisDaySelectAdapter(
    val config: MaterialSelectConfig,
    val context: ShortVideoContext,
    val scene: Scene,
    val chooseMediaViewModel: ChooseMediaViewModel,
    onSelectAllChanged: AwS568S0100000_6,
) : RecyclerAdapter<RecyclerView.ViewHolder>(), MaterialDataSource {

    val onSelectAllChanged: Function1<Boolean, Unit> = onSelectAllChanged
    /**
     * Selection order: the model at list position i carries selectIndex i + 1. selectIndex is
     * therefore 1-based, and 0 or below means unselected.
     */
    val selectedModels = ArrayList<OnThisDayTiktokMediaModel>()
    /**
     * Starts as a mutable ArrayList. setData stores the caller's list itself, and appendItems
     * casts it to MutableList to add rows.
     */
    var items: List<OnThisDayTiktokMediaModel> = ArrayList()
    val maxHint: String
    val callback = AObjectS519S0100000_6(this, 3)
    val invalidChecker = AObjectS519S0100000_6(this, 2)
    val countFormat: String
    val emptyHint: String

    override val selectedItems: List<Any>
        get() = items

    /**
     * True for an unselected item once the selection is full, e.g. with a max of 5 and five
     * selected; an already selected item always gives false.
     */
    fun isSelectionLimitReached(item: OnThisDayTiktokMediaModel): Boolean {
        return item.selectIndex <= 0 &&
            selectedModels.size >= config.maxMaterialCount
    }

    /**
     * Only replaces the item list; selectedModels and existing selectIndex values are not reset
     * here.
     */
    fun setData(newItems: List<OnThisDayTiktokMediaModel>) {
        items = newItems
        notifyDataSetChanged()
        chooseMediaViewModel.updatePhotos(ListUtils.toArrayList(newItems), true)
    }

    /**
     * 未全选时尽量全选，否则倒序取消全部选中。
     */
    override fun clearSelection() {
        // Fills only while the count is below both the max and the item count. E.g. with max 10
        // and 6 items, six selections already lead to the clearing branch.
        if (selectedModels.size < config.maxMaterialCount && selectedModels.size < items.size) {
            // 数量未达到上限，切换为全选状态
            val iterator = items.iterator()
            // Each pick goes through setSelected, which may reject invalid media. The loop can
            // therefore run out of items and end with fewer selections than the limit.
            while (selectedModels.size < config.maxMaterialCount && iterator.hasNext()) {
                val model = iterator.next()
                if (model.selectIndex <= 0) {
                    setSelected(model, select = true)
                }
            }
            // Reported once as select_all even when no item was actually added.
            OnThisDayTracker.reportSelect(
                context.creativeModel,
                true,
                false,
                false,
                "select_all"
            )
        } else {
            // Iterates over a copy because setSelected removes from selectedModels. Going from the
            // last pick backwards means each removed model has no later entries to renumber.
            val selectedList = CollectionUtils.toList(selectedModels)

            selectedList.indices.reversed().forEach { i ->
                val model = ListProtector.get(selectedList, i)
                setSelected(model, select = false)
            }
        }
    }

    fun setSelected(model: OnThisDayTiktokMediaModel, select: Boolean) {
        if (select) {
            // 未通过校验的媒体不可选中
            val shouldReject = !OnThisDayMediaHelper.isValidated(model) &&
                MediaCheckUtil.checkAndReject(
                    scene.requireSceneContext(),
                    MediaModelConverter.toMediaModel(model),
                    "on_this_day_page"
                )
            if (shouldReject) {
                return
            }
        }

        if (select) {
            selectedModels.add(model)
            // selectIndex becomes the new list size, e.g. the third pick gets 3.
            model.selectIndex = selectedModels.size
            model.originIndex.takeIf { it != -1 }?.let { notifyItemChanged(it, "update_select_state") }
            chooseMediaViewModel.onMediaSelected(model)
        } else {
            val selectIndex = model.selectIndex
            if (selectIndex > 0) {
                // Models after the removed one shift down by one. E.g. with A=1, B=2 and C=3,
                // removing B starts at list index 2, turns C into 2 and refreshes C's row; then B
                // is removed and set to -1.
                for (i in selectIndex until selectedModels.size) {
                    val m: TikTokMediaModel = ListProtector.get(selectedModels, i)
                    m.selectIndex--
                    val idx = m.originIndex
                    if (idx != -1) {
                        notifyItemChanged(idx, "update_select_state")
                    }
                }
                selectedModels.remove(model)
                model.selectIndex = -1
                model.originIndex.takeIf { it != -1 }?.let { notifyItemChanged(it, "update_select_state") }
            }
            // The view model is told about the deselection even when the model had not been
            // selected.
            chooseMediaViewModel.onMediaDeselected(model)
        }
        // Runs after both branches, so view model state and hint follow every call that was not
        // rejected, including no-op deselects.
        chooseMediaViewModel.resetState()
        updateHint()

        // The threshold is min(max, item count). With max 9 and 4 items, picking the fourth fires
        // onSelectAllChanged(true), and dropping back to three fires false. Each time every row,
        // footer included, is refreshed with the gray payload.
        if (select && selectedModels.size == min(config.maxMaterialCount, items.size)) {
            onSelectAllChanged(true)
            notifyItemRangeChanged(0, itemCount, "update_gray_item")
        } else if (!select && selectedModels.size == min(config.maxMaterialCount, items.size) - 1) {
            onSelectAllChanged(false)
            notifyItemRangeChanged(0, itemCount, "update_gray_item")
        }
    }

    fun selectAndReport(select: Boolean, model: OnThisDayTiktokMediaModel, isActionLog: Boolean, isAeAction: Boolean) {
        setSelected(model, select)

        if (select) {
            OnThisDayTracker.reportSelect(
                context.creativeModel,
                false,
                isActionLog,
                isAeAction,
                model.selectType
            )
        }
    }

    fun appendItems(newItems: List<OnThisDayTiktokMediaModel>?): Int {
        // Returns -1 for null or empty input and otherwise the index of the first appended row.
        newItems ?: return -1
        if (newItems.isEmpty()) return -1
        val offset = items.size
        (items as MutableList<OnThisDayTiktokMediaModel>).addAll(newItems)
        // 默认选择所有新添加的媒体
        newItems.forEach { model ->
            selectedModels.add(model)
            // Appended models are selected directly rather than through setSelected and are
            // numbered after the existing picks; e.g. two selected plus three appended gives 3, 4,
            // 5. No validation, limit check or select-all callback applies to them.
            model.selectIndex = selectedModels.size
        }
        notifyDataSetChanged()
        updateHint()

        // 将全部媒体同步给 ViewModel
        chooseMediaViewModel.updatePhotos(ArrayList(items), true)

        return offset
    }

    /**
     * With nothing selected, shows emptyHint with false. Otherwise shows countFormat filled with
     * the selected count, e.g. 3, with true.
     */
    fun updateHint() {
        if (selectedModels.isEmpty()) {
            chooseMediaViewModel.updateSearchType(emptyHint, false)
        } else {
            chooseMediaViewModel.updateSearchType(
                ViewUtils5.format(countFormat, Arrays.copyOf(arrayOf<Any>(selectedModels.size), 1)),
                true
            )
        }
    }

    override fun getItemCount(): Int {
        // The footer adds one position after the last item: items.size 8 gives 9 rows, with the
        // footer at position 8.
        return if (config.showFooter) items.size + 1 else items.size
    }

    override fun getItemViewType(position: Int): Int {
        if (!config.showFooter) return 1000
        // Position itemCount - 1 gets footer type 1001; every other position is media type 1000.
        return if (position == itemCount - 1) 1001 else 1000
    }

    /**
     * RecyclerView binds through the payload overload, and its override below never delegates
     * here, so this body is not reached.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 不实现 - 在带负载变体中使用
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Footer holders are skipped. Each media bind stores the adapter position in originIndex,
        // which setSelected later passes to notifyItemChanged.
        if (holder is OnThisDayMediaViewHolder) {
            val model = CollectionUtils.getOrNull(position, items) ?: return
            model.originIndex = position
            holder.bind(model, payloads, isSelectionLimitReached(model))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 1001 inflates the add-media footer; any other type inflates a media row that
        // receives invalidChecker.
        val holder: RecyclerView.ViewHolder = if (viewType == 1001) {
            AddMediaViewHolder(
                ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.context), R.layout.d01, parent, false),
                scene.mActivity,
                context,
                AwS533S0100000_6(this, 566)
            )
        } else {
            OnThisDayMediaViewHolder(
                ViewUtils5.inflate(ViewUtils5.getLayoutInflater(parent.context), R.layout.d02, parent, false),
                AwS568S0100000_6(this, 366),
                invalidChecker,
                false
            )
        }
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewTagHelper.tagFor(parent))
            }
        } catch (e: Throwable) { }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        try {
            val existingParent = holder.itemView.parent
            // An item view that already has a parent is logged and detached when the setting
            // allows it. If reading the setting fails, the setting counts as true.
            if (existingParent !== null) {
                var enableCrashFix = true
                try {
                    SettingsManager.LIZLLL()
                    enableCrashFix = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: java.lang.Exception) { }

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
        } catch (e: java.lang.Exception) {
            ExceptionReporter2.report(e)
            ErrorReporter5.report(e)
        }
        CrashContext.lastHolderClassName = holder.javaClass.name
        return holder
    }

    /**
     * Runs after the property initializers above, so callback and invalidChecker already exist.
     * maxHint fills the maxHintRes string with config.maxMaterialCount.
     */
    init {
        maxHint = ViewUtils5.format(
            scene.requireSceneContext().getString(config.maxHintRes),
            Arrays.copyOf(arrayOf<Any>(config.maxMaterialCount), 1)
        )
        countFormat = scene.requireSceneContext().resources.getString(config.nextStringCountRes)
        emptyHint = scene.requireSceneContext().resources.getString(config.nextStringRes)

        // Registers two callbacks on chooseMediaViewModel, one for each property object, each
        // built on this adapter and passed scene.
        BaseJediViewModel.EG2(chooseMediaViewModel, scene, MediaSelectProperty.INSTANCE, AwS568S0100000_6(this, 560))
        BaseJediViewModel.EG2(chooseMediaViewModel, scene, MediaPressProperty.INSTANCE, AwS568S0100000_6(this, 561))
        // Must come after countFormat and emptyHint are assigned, because updateHint reads them.
        updateHint()
    }
}
