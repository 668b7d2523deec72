/*
 * Binds each row of a vertical result list: a title, a thumbnail row, a panel of generated media
 * and a group of function buttons. A full bind sets every part from the model and hands the shared
 * LiveData sinks and view pools to the child views. A bind with payload 1001 only adds or removes
 * the generate-video entry. selectedPosition ties these together: a function click stores the row,
 * refreshSelectedItem clears it and requests both a full and a 1001 rebind, and binding keeps or
 * clears the panel selection based on it.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGCGenerationParamType
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModelStatus
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Pair

class AigcResultAdapter : RecyclerAdapter<AIGCResultItemModel, CoverViewHolder3>() {

    /**
     * Receives each function click with the selected media item; when null, clicks still record
     * selectedPosition but are not forwarded.
     */
    var functionPanel: ResultStateHolder? = null

    /**
     * Given to every bound result panel, so selection events from any row reach one observer.
     */
    var eventData: MutableLiveData<AIGCResultSelectEvent>? = null

    /**
     * Given to every bound panel; each pair holds the pressed media item and a flag.
     */
    var longClickEvent: MutableLiveData<Pair<EditorProAIGCMediaItemModel, Boolean>>? = null

    /**
     * Position of the row whose function was last clicked, or null. Only that row keeps its
     * selection on rebind and can gain the generate-video entry.
     */
    var selectedPosition: Int? = null

    val items = mutableListOf<AIGCResultItemModel>()

    /**
     * Shared by every row's result panel, so its inner views are recycled across rows.
     */
    val functionPool = RecyclerView.RecycledViewPool()

    /**
     * Shared by every row's function group view.
     */
    val panelPool = RecyclerView.RecycledViewPool()

    /**
     * Does nothing when no position is stored. A visible holder has its selection cleared in
     * place, and an off-screen position gets a full rebind. Both then get a 1001 bind, which
     * removes any generate-video entry because no row is selected any more.
     */
    fun refreshSelectedItem(recyclerView: RecyclerView) {
        val pos = selectedPosition ?: return
        // Reset before notifying, so the rebinds see no selected row.
        selectedPosition = null
        val vh = recyclerView.findViewHolderForAdapterPosition(pos)
        if (vh is CoverViewHolder3) {
            vh.resultPanel?.clearSelection()
        } else {
            notifyItemChanged(pos)
        }
        notifyItemChanged(pos, 1001)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoverViewHolder3 {
        val holder = CoverViewHolder3(ViewHelper.inflate(ViewHelper.getLayoutInflater(parent.context), R.layout.c0r, parent, false))
        try {
            // A failure to read the page tag is ignored and the holder is still returned.
            holder.itemView.setTag(R.id.ec2, PageTagHelper.getTag(parent))
        } catch (e: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())
        // The item view must not be attached yet; detach it when the setting allows it
        try {
            if (holder.itemView.parent != null) {
                var catchCrash = true
                try {
                    // Defaults to true, and stays true if reading the setting throws.
                    catchCrash = SettingsManager.getInstance().getBooleanValue("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(CoverViewHolder3::class.java.name).append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        ViewHelper.removeView(holder.itemView, itemParent)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures while detaching are reported, not thrown.
            ExceptionReporter.report(e)
            CrashMonitor.report(e)
        }
        ViewHolderTracker.lastCreatedHolder = CoverViewHolder3::class.java.name
        return holder
    }

    override fun onBindViewHolder(holder: CoverViewHolder3, position: Int) {
        // An out-of-range position leaves the holder untouched instead of throwing.
        val model = items.getOrNull(position) ?: return
        with(holder) {
            item = model
            titleView.text = model.itemName
            // Top-bar covers are used when non-empty, otherwise the first and last covers.
            // Example: no top-bar covers, firstCoverPath "a" and lastCoverPath null give ["a"]
            // once nulls are dropped.
            val imageList: List<String?> = model.topBarCoverPaths.ifEmpty { null } ?: listOf(model.firstCoverPath, model.lastCoverPath)
            val validImageList = imageList.asSequence().mapNotNull { it }.toList()
            // With no usable path the thumbnail row is hidden and the title margin drops to 0.
            if (validImageList.isEmpty()) {
                ViewHelper.setVisibility(functionRow, View.GONE)
                titleView.setMarginTop(0)
                thumbAdapter.setItems(emptyList())
            } else {
                ViewHelper.setVisibility(functionRow, View.VISIBLE)
                titleView.setMarginTop(4.dp)
                thumbAdapter.setItems(validImageList)
            }

            resultPanel.event = eventData
            resultPanel.longClickEvent = longClickEvent
            resultPanel.setResultData(model.panelType, model.aigcMediaList)
            resultPanel.recycledViewPool = functionPool

            groupView.setData(model.functionList)

            panelPool?.let { pool ->
                groupView.setRecycledViewPool(pool)
            }
            // Only the remembered row selects the first media item flagged isSelected. If none is
            // flagged, indexOfFirst passes -1. Other rows are cleared so recycled holders drop an
            // old selection.
            if (selectedPosition != null && selectedPosition == position) {
                val selectIndex = model.aigcMediaList.indexOfFirst { it.isSelected }
                resultPanel.selectItem(selectIndex)
            } else {
                resultPanel.clearSelection()
            }

            // Ignored while the panel has no selected item. Otherwise the current position is read
            // at click time and stored before forwarding, so later 1001 binds treat this row as
            // selected.
            groupView.setOnFunctionClickListener { functionData, _ ->
                val selectModel = resultPanel.getSelectItem() ?: return@setOnFunctionClickListener
                selectedPosition = holder.bindingAdapterPosition
                functionPanel?.onFunctionClick(selectModel, functionData)
            }
        }
    }

    override fun onBindViewHolder(holder: CoverViewHolder3, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // Payloads without 1001 change nothing.
        if (!payloads.contains(1001)) {
            return
        }

        // Payload 1001 only adds or removes the generate-video entry of a text-to-image result
        if (holder.item?.aigcMediaList?.lastOrNull()?.type == AIGCGenerationParamType.T2I_TYPE) {
            // The entry is shown only when this row is the remembered one and its selected media
            // item is COMPLETE.
            val isSelectedItem = (selectedPosition == position)
            val isComplete = holder.item?.aigcMediaList?.find { it.isSelected }?.status == EditorProAIGCMediaItemModelStatus.COMPLETE
            val functionAdapter = holder.groupView.functionAdapter
            if (isSelectedItem && isComplete) {
                // Keeps a repeated 1001 bind from adding a second entry.
                if (functionAdapter.items.any { it.type == AigcFunctionType.GENERATE_VIDEO }) {
                    return
                }
                // Appended last, so the insert is notified at the last index: with 3 entries
                // before, the new one is index 3.
                functionAdapter.items.add(AigcFunctionItemModel(AigcFunctionType.GENERATE_VIDEO, true))
                functionAdapter.notifyItemInserted(functionAdapter.items.size - 1)
                return
            }
            // In every other case any existing entry is removed and its index notified.
            val index = functionAdapter.items.indexOfFirst { it.type == AigcFunctionType.GENERATE_VIDEO }
            if (index >= 0) {
                ListProtector.remove(functionAdapter.items, index)
                functionAdapter.notifyItemRemoved(index)
            }
        }
    }
}
