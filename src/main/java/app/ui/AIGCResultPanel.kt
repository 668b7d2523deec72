/*
 * RecyclerView that hosts AIGCResultAdapter and lays results out as a horizontal row for
 * text-to-image or as a three-column grid otherwise. A host assigns the event and longClickEvent
 * LiveData, which the adapter writes on selection, long press and check-icon taps. setResultData
 * pushes data into the adapter, then swaps the layout manager, sets the panel's own height from
 * computeItemSize and replaces the single tracked item decoration. Selection can also be driven
 * from outside through selectItem, selectAndPost and clearSelection, while scrollStateFor reports
 * a cell's row position under the current layout.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel

class AIGCResultPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Left null until a host assigns it; while null, selections change the highlight but post
     * nothing.
     */
    var event: MutableLiveData<AIGCResultPanelSelectEvent>? = null
    var longClickEvent: MutableLiveData<Pair<EditorProAIGCMediaItemModel?, Boolean>>? = null

    /**
     * Created on first use, which is the setAdapter call in init; the adapter holds this panel to
     * reach its LiveData.
     */
    private val adapter by unsafeLazy {
        AIGCResultAdapter(context, this)
    }

    /**
     * Reused whenever a non text-to-image result arrives, whereas the horizontal manager is
     * rebuilt on each call.
     */
    private val managerV2 by unsafeLazy {
        GridLayoutManager(context, 3)
    }
    /**
     * The one decoration this panel added, so the next setResultData can remove it before adding
     * another.
     */
    private var currentDecoration: RecyclerView.ItemDecoration? = null


    init {
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        setAdapter(adapter)
        setLayoutManager(managerV2)
        addOnAttachStateChangeListener(AttachStateListener())
    }


    /**
     * Moves the highlight without posting any event.
     */
    fun selectItem(position: Int) {
        adapter.selectPosition(position)
    }

    

    /**
     * Rows are counted only for a vertical GridLayoutManager, and size comes from itemCount, so
     * filler cells count. E.g. 7 cells in 3 columns give 3 rows, and position 6 is row 2, the
     * last. Position -1, a horizontal grid or any other manager, including the horizontal
     * LinearLayoutManager used for text-to-image, report one row that is both first and last.
     */
    fun scrollStateFor(position: Int): ScrollState {
        val size = adapter.itemCount
        if (position == -1 || size <= 0) return ScrollState(1, isFirstRow = true, isLastRow = true)
        return when (val manager = layoutManager) {
            is GridLayoutManager -> {
                if (manager.orientation != RecyclerView.VERTICAL) {
                    return ScrollState(1, isFirstRow = true, isLastRow =  true)
                }
                val columns = manager.spanCount.coerceAtLeast(1)
                val row = position / columns
                val totalRows = (size + columns - 1) / columns
                ScrollState(totalRows, isFirstRow = row == 0, isLastRow = row == totalRows - 1)
            }

            else -> ScrollState(rowCount = 1, isFirstRow = true, isLastRow = true)
        }
    }

    /**
     * Selects and posts like a tap, but with the caller's scrollDy and needMob and both legacy
     * scroll flags off.
     */
    fun selectAndPost(
        position: Int,
        scrollDy: Int,
        needMob: Boolean,
    ) {
        adapter.postSelectEvent(
            position = position,
            scrollDy = scrollDy,
            needMob = needMob,
            useLegacySmoothScroll = false,
            legacySnapToEnd = false,
        )
    }

    /**
     * Adapter state is written before notifyDataSetChanged, so the rebind and computeItemSize see
     * the new type, items and ratio.
     */
    fun setResultData(type: CreationType, result: List<EditorProAIGCMediaItemModel>) {
        adapter.also {
            it.resultType = type
            it.hasResult = true  // 有结果
            it.items = result
            it.aspectRatio = result.firstOrNull()?.param?.aspectRatio ?: ""
            it.notifyDataSetChanged()
        }
        if (type == CreationType.TEXT_TO_IMAGE_RESULT) {
            // 1. 切换 LayoutManager
            this@AIGCResultPanel.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The row is exactly one cell high; layoutParams is read without a null check, so the
            // panel must already have layout params.
            val size = adapter.computeItemSize()
            val lp = this@AIGCResultPanel.layoutParams
            lp.height = size.height
            this@AIGCResultPanel.requestLayout()
            // 4. 替换分隔线
            currentDecoration?.let { removeItemDecoration(it) }
            val newDecoration = TwoColumnEdgeDecoration(spacing =  8.dp.toPx())
            this@AIGCResultPanel.addItemDecoration(newDecoration)
            currentDecoration = newDecoration
        } else {
            // 1. 切换 LayoutManager
            this@AIGCResultPanel.layoutManager = managerV2
            managerV2.spanCount = 3
            val size = adapter.computeItemSize()
            // Rows come from the result list rather than itemCount; height is rows of cells plus
            // one 8dp gap between rows, e.g. 5 results at 390 px with 24 px gaps give 2 rows and 2
            // * 390 + 24 = 804 px.
            val rows = (result.size + 3 - 1) / 3
            val totalHeight = rows * size.height + (rows - 1) * 8.dp.toPx()
            val lp = this@AIGCResultPanel.layoutParams
            lp.height = totalHeight
            this@AIGCResultPanel.requestLayout()
            currentDecoration?.let { removeItemDecoration(it) }
            val newDecoration = ColumnSpacingDecoration2(
                spanCount = 3,
                spacing = 8.dp.toPx(),
                includeEdge = false
            )
            this@AIGCResultPanel.addItemDecoration(newDecoration)
            currentDecoration = newDecoration
        }
    }

    fun clearSelection() {
        // Returns early when nothing is selected; otherwise only the previously selected cell is
        // refreshed.
        val oldPosition = adapter.selectedPosition ?: return
        adapter.selectedPosition = null
        // 101: payload that only refreshes the selection state
        adapter.notifyItemChanged(oldPosition, 101)
    }


}
