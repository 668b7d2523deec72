package app.ui

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.touch.RecyclerTouchListener
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import com.ss.android.ugc.tiktok.lite.R
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS191S0000000_15
import kotlin.jvm.internal.AwS542S0100000_15

class CoverSelectView(context: Context, set: AttributeSet?) : FrameLayout(context, set, 0) {

    companion object {
        @JvmField
        val SPACE = DimensionUtils2.toIntPx(DpConverter2.dpToPxFloat(4))

        @JvmField
        val TOP_PADDING = DimensionUtils2.toIntPx(DpConverter2.dpToPxFloat(16))

        @JvmField
        val FIRST_RATIO: Double = TextStickerLayoutUtils.getStickerWidthRatio()

        @JvmField
        val SECOND_RATIO: Double = TextStickerLayoutUtils.getStickerWidthRatio()

        @JvmField
        val LARGE_SPACE = DimensionUtils2.toIntPx(DpConverter2.dpToPxFloat(26))

        @JvmField
        val MEDIUM_SPACE = DimensionUtils2.toIntPx(DpConverter2.dpToPxFloat(22))

        // Size multiple applied to the thumbnails while they are enlarged
        @JvmField
        val ENLARGED_SIZE_MULTIPLE: DeferredValue2<Float> =
            DeferredValues.create(AFwS191S0000000_15.`get$arr$`(155))
    }

    @JvmField
    var rootActivity: Activity? = null

    @JvmField
    var isScrolling: Boolean = false

    @JvmField
    var addButtonHidden: Boolean = false

    @JvmField
    var scrollState: Int = 0

    @JvmField
    var onScrollEndListener: Function1<in Boolean, Unit>? = null

    @JvmField
    var swapListener: ItemSwapListener? = null

    @JvmField
    var manager: MentionManager? = null

    @JvmField
    var editModel: VideoPublishEditModel? = null

    @JvmField
    var hasAddButton: Boolean = false

    @JvmField
    var coverInSynthesis: Boolean = false

    @JvmField
    var keyBoardMonitor: SoftKeyBoardListener? = null

    @JvmField
    var thumbnailOperationCallback: ThumbnailOperationCallback? = null

    @JvmField
    var deleteContainer: LinearLayout? = null

    @JvmField
    val coverAdapter = CoverAdapter(
        AwS542S0100000_15(this, 972),
        AwS542S0100000_15(this, 973),
        AwS542S0100000_15(this, 974)
    )

    @JvmField
    var draggingPosition: Int = -1

    @JvmField
    var scrollEnabled: Boolean = true

    @JvmField
    var thumbnailImageSizeMultiple: Float = 1.0f

    @JvmField
    val recyclerView: RecyclerView

    @JvmField
    val softKeyBoardChangeListener: PublishKeyboardListener

    @JvmField
    val dragHelper: DragTouchHelper

    @JvmField
    val deleteHelper: DragTouchHelper

    init {
        val root = RecyclerView(context, set)
        root.id = R.id.k2h
        root.setLayoutManager(LinearLayoutManager(context, 0, false))
        root.addItemDecoration(EdgeSpacingDecoration2(context, this, 1))
        root.addOnScrollListener(ScrollStateListener8(this, 1))
        root.setOnTouchListener(RecyclerTouchListener(this, 10))
        root.setAdapter(coverAdapter)
        recyclerView = root
        softKeyBoardChangeListener = PublishKeyboardListener(this)
        dragHelper = DragTouchHelper(DragHelperProvider(this))
        deleteHelper = DragTouchHelper(DeleteHelperProvider(this))
        addView(recyclerView, FrameLayout.LayoutParams(-1, -1, Gravity.CENTER_VERTICAL))
    }

    private fun getAdapter(): CoverAdapter {
        return recyclerView.adapter as CoverAdapter
    }

    // True when there are more items than the fixed ones (cover, text image, add button)
    fun hasOverflowItems(): Boolean {
        val model = editModel
        val fixedCount = if (model != null && PublishEditHelper3.hasText2ImageText(model) || ImageEditGate.isEnabled()) {
            1
        } else {
            2
        }
        val limit = if (!addButtonHidden) fixedCount + 1 else fixedCount
        return coverAdapter.itemCount > limit
    }

    fun resetEditState() {
        val adapter = getAdapter()
        adapter.hasOverlay = false
        adapter.isEditable = false
    }

    fun getCoverInSynthesis(): Boolean {
        return coverInSynthesis
    }

    fun getCurrentCoverIndex(): Int {
        return getAdapter().coverIndex
    }

    fun getDeleteContainer(): LinearLayout? {
        return deleteContainer
    }

    fun getEditModel(): VideoPublishEditModel? {
        return editModel
    }

    fun getKeyBoardMonitor(): SoftKeyBoardListener? {
        return keyBoardMonitor
    }

    fun getOnSoftKeyBoardChangeListener(): SoftKeyboardChangeListener {
        return softKeyBoardChangeListener
    }

    fun getRootActivity(): Activity? {
        return rootActivity
    }

    fun getThumbnailImageSizeMultiple(): Float {
        return thumbnailImageSizeMultiple
    }

    fun getThumbnailOperationCallback(): ThumbnailOperationCallback? {
        return thumbnailOperationCallback
    }

    fun moveCoverToFirst(index: Int) {
        val adapter = getAdapter()
        val items = getAdapter().items
        val copy = ArrayList(items)
        val removedItem = ListProtector.remove(copy, index)
        var position = 0
        ListProtector.add(copy, 0, removedItem)
        adapter.items = ArrayList(copy)
        adapter.coverIndex = 0
        if (index >= 0) {
            while (true) {
                adapter.notifyItemChanged(position)
                if (position == index) {
                    return
                }
                position++
            }
        }
    }

    fun updateImageSizeMultiple(enlarged: Boolean) {
        val multiple = if (enlarged) {
            ENLARGED_SIZE_MULTIPLE.value.toFloat()
        } else {
            1.0f
        }
        thumbnailImageSizeMultiple = multiple
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            val adapter = getAdapter()
            adapter.imageSizeMultiple = multiple
            if (!adapter.hasOverlay) {
                if (adapter.isEditable) {
                    adapter.hasOverlay = false
                    adapter.isEditable = false
                    return
                }
                for (item in adapter.items) {
                    val thumbnail = item as ImageThumbnail
                    thumbnail.shouldAnimationOnBind = true
                    thumbnail.imageSizeMultiplier = multiple
                }
                adapter.firstVisiblePosition = firstVisible
                adapter.lastVisiblePosition = lastVisible
                adapter.notifyDataSetChanged()
                return
            }
            adapter.hasOverlay = false
            adapter.isEditable = true
        }
    }

    fun setCoverInSynthesis(value: Boolean) {
        coverInSynthesis = value
    }

    fun setCoverIndicator(value: Int) {
        val a = getAdapter()
        val oldIndex = a.coverIndex
        if (oldIndex != value) {
            a.coverIndex = value
            a.notifyItemChanged(value)
            a.notifyItemChanged(oldIndex)
        }
    }

    fun setDeleteContainer(layout: LinearLayout?) {
        deleteContainer = layout
    }

    fun setEditModel(model: VideoPublishEditModel?) {
        editModel = model
    }

    fun setKeyBoardMonitor(monitor: SoftKeyBoardListener?) {
        keyBoardMonitor = monitor
    }

    fun setOnChooseCoverBtnClickListener(listener: View.OnClickListener?) {
        getAdapter().chooseCoverListener = listener
    }

    fun setOnCoverUpdateListener(listener: Marker17?) {
        getAdapter()
    }

    fun setOnItemClickListener(listener: ActionListener9?) {
        getAdapter().itemClickListener = listener
    }

    fun setOnItemCountChangeListener(listener: IntCallback2?) {
        val adapter = getAdapter()
        adapter.itemCountListener = listener
        listener?.onCallback(adapter.countItems())
    }

    fun setOnItemDeleteListener(listener: ThumbnailDeleteListener?) {
        getAdapter().deleteListener = listener
    }

    fun setOnItemSwapListener(listener: ItemSwapListener?) {
        swapListener = listener
        getAdapter().swapListener = listener
    }

    fun setOnScrollEndListener(listener: Function1<in Boolean, Unit>?) {
        onScrollEndListener = listener
    }

    fun setPublishEditModel(model: VideoPublishEditModel?) {
        editModel = model
    }

    fun setRootActivity(activity: Activity?) {
        rootActivity = activity
    }

    fun setThumbnailImageSizeMultiple(value: Float) {
        thumbnailImageSizeMultiple = value
    }

    fun setThumbnailOperationCallback(callback: ThumbnailOperationCallback?) {
        thumbnailOperationCallback = callback
    }

    fun setThumbnails(items: List<ImageThumbnail>, hasAddButton: Boolean) {
        this.hasAddButton = hasAddButton
        val adapter = getAdapter()
        val list = ArrayList(items)
        adapter.items = list
        if (hasAddButton) {
            list.add(ImageThumbnail(type = ImageItemType.ADD.type))
        }
        adapter.notifyDataSetChanged()
        val listener = adapter.itemCountListener
        listener?.onCallback(adapter.countItems())
    }

    fun replaceThumbnail(value: Int, newImageThumbnail: ImageThumbnail) {
        val adapter = getAdapter()
        val index = value

        if (index >= 0) {
            if (index <= adapter.items.size) {
                ListProtector.set(adapter.items, index, newImageThumbnail)
                adapter.notifyItemChanged(index)
            }
        }
    }
}
