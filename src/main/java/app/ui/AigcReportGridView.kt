/*
 * Shows a list of EditorProAIGCMediaItemModel items in a grid and passes data, panel type, reset
 * and selection calls on to a lazily built AigcMediaAdapter. Each setter stores its value on the
 * adapter and then redraws every row with notifyDataSetChanged. The aspect ratio is always taken
 * from the first item's param. The init block wires up the adapter, layout manager, spacing
 * decoration and attach-state listener once, at construction.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.EditorProAIGCMediaItemModel
import com.ss.android.ugc.aweme.views.WrapGridLayoutManager

class AigcReportGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Lazy, but init reads it right away, so the adapter is built during construction and gets
     * this view.
     */
    private val aigcAdapter by lazy { AigcMediaAdapter(context, this) }
    private val gridManager by lazy {
        WrapGridLayoutManager(context, 4)
    }
    private val itemDecoration by lazy {
        SpacingItemDecoration(4, 8, false)
    }

    var event: MutableLiveData<Pair<EditorProAIGCMediaItemModel, Boolean>>? = null

    init {
        adapter = aigcAdapter
        layoutManager = gridManager
        addItemDecoration(itemDecoration)
        addOnAttachStateChangeListener(GridAttachStateListener())
    }

    /**
     * After items is emptied, firstOrNull is null, so aspectRatio takes the orEmpty fallback.
     */
    fun resetAspectRatio() {
        aigcAdapter.selectedItem = null
        aigcAdapter.items = listOf()
        aigcAdapter.aspectRatio = aigcAdapter.items.firstOrNull()?.param?.aspectRatio.orEmpty()
        aigcAdapter.notifyDataSetChanged()
    }

    fun selectItemAt(position: Int, newState: Boolean) {
        aigcAdapter.selectItem(position = position, toast = false)
    }

    fun setData(items: List<EditorProAIGCMediaItemModel>) {
        aigcAdapter.items = items
        // Only the first item sets the ratio. An empty list, or a first item with a null param or
        // ratio, gives the orEmpty fallback.
        aigcAdapter.aspectRatio = items.firstOrNull()?.param?.aspectRatio.orEmpty()
        aigcAdapter.notifyDataSetChanged()
    }

    fun setPanelType(panelType: CreationType) {
        aigcAdapter.panelType = panelType
        aigcAdapter.notifyDataSetChanged()
    }

}
