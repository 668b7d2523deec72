/*
 * Shows a horizontally scrolling row of picked images and tracks how many are shown and which
 * scene added them. addItem builds a PhotoItemView, starts loading its picture through
 * ImageRequestFactory4, appends it with spacing and scrolls to the end. removeItem and clearPhotos
 * undo that work. These three methods keep displayItemCount, displayPhotoList and the container's
 * children in step. Visibility and the show and hide callbacks in itemConfig follow the count as
 * it moves between zero and one.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.tiktok.lite.R

/**
 * 照片展示控件
 */
class PhotoDisplayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs, 0) {

    companion object {
        private const val DEFAULT_COUNT = 0
    }

    // 图片显示个数
    var displayItemCount: Int = DEFAULT_COUNT
        /**
         * The count listener runs before the field is assigned, so during the callback
         * displayItemCount still reads the old value while the argument holds the new one.
         */
        private set(value) {
            onPicDisplayItemCountChangedListener?.invoke(value)
            field = value
        }

    var onPicRemoveListener: ((String, Int) -> Unit)? = null

    var onAllPicCleanListener: (() -> Unit)? = null

    var onPicDisplayItemCountChangedListener: ((Int) -> Unit)? = null

    // 图片显示集合
    val displayPhotoList: MutableList<BaseImage> = mutableListOf()

    /**
     * Set by addItem and reset to an empty string whenever the row empties through removeItem or
     * clearPhotos.
     */
    var scene: String = ""
        private set

    /**
     * A single instance for the view's lifetime, changed through setItemConfig; its callbacks are
     * read each time an event happens, so later updates take effect at once.
     */
    val itemConfig = PhotoDisplayItemConfig()

    private var scrollView: HorizontalScrollView? = null
    private var itemContainer: LinearLayout? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.fpv, this)
        scrollView = findViewById(R.id.wmq)
        itemContainer = findViewById(R.id.wmp)

        // In optimize mode one the scroll bar is hidden and 12dp of horizontal padding is added;
        // clipToPadding false lets items scroll through that padding.
        if (TakoInputOptimizeConfig.isOptimizeModeOne() && scrollView != null) {
            scrollView?.isHorizontalScrollBarEnabled = false
            scrollView?.setPaddingRelative(12.dp.toPx(), 0, 12.dp.toPx(), 0)
            scrollView?.clipToPadding = false
        }
    }

    /**
     * 清空各场景&各类添加图片
     */
    fun clearPhotos() {
        // An empty row returns early, so hide is not reported a second time.
        if (displayItemCount <= 0) {
            return
        }
        itemContainer?.clearChildren()
        displayItemCount = 0
        visibility = View.GONE
        // hide receives the current scene before the next step clears it.
        itemConfig.hide?.invoke(scene)
        // 清空所有场景
        scene = ""
        displayPhotoList.clear()
    }

    /**
     * 删除单张图片
     * @param photoItem 图片控件
     */
    fun removeItem(photoItem: PhotoItemView) {
        if (displayItemCount <= 0) {
            return
        }
        // Views that are not in the container are ignored, so the counter is never decremented for
        // an item this view did not add.
        if (itemContainer == null || itemContainer?.indexOfChild(photoItem) == -1) {
            return
        }
        itemContainer?.indexOfChild(photoItem)
        itemContainer?.removeChildView(photoItem)
        displayItemCount--
        if (displayItemCount == 0) {
            visibility = View.GONE
            // hide fires only when the last item goes, and it gets the scene before that scene is
            // cleared.
            itemConfig.hide?.invoke(scene)
            // 清空所有场景
            scene = ""
        }

        // 更新本地图片集合
        photoItem.image?.let {
            // Removal matches the image stored on the item by equality; if the item has no image,
            // the list keeps its entry.
            displayPhotoList.remove(it)
        }
    }

    /**
     * 修改图片展示控件的用户行为
     */
    fun setItemConfig(updateBlock: PhotoDisplayItemConfig.() -> Unit) {
        // The block runs with itemConfig as its receiver, so callers assign callbacks directly,
        // for example itemDelete = { ... }.
        itemConfig.updateBlock()
    }

    // 图片展示
    fun addItem(scene: String, image: BaseImage, onEditImage: (() -> Unit)?) {
        // 达到上限值
        if (displayItemCount >= ImagePickerHelper.getSourceType(scene)) {
            // The limit comes from ImagePickerHelper.getSourceType for the scene; with a value of
            // 3 and three items shown, a fourth call returns before scene changes.
            return
        }
        this.scene = scene

        // In the edit-image scene an existing single picture is replaced. Children, count and list
        // are reset without a hide callback, so the add below behaves like a first add: the view
        // becomes visible and show fires again.
        if (scene == "ai_create_menu_edit_image" && displayItemCount == 1) {
            itemContainer?.clearChildren()
            displayItemCount = 0
            displayPhotoList.clear()
        }

        val imageItem = PhotoItemView(context)
        // In the edit-image scene a click forwards to onEditImage; otherwise the item removes
        // itself and then reports itemDelete.
        imageItem.setItemClickConfig {
            if (scene == "ai_create_menu_edit_image") {
                onEditImage?.invoke()
            } else {
                // 删除点击回调
                removeItem(imageItem)
                // Uses the scene captured when the item was added, not this.scene, which
                // removeItem may have just cleared.
                itemConfig.itemDelete?.invoke(scene)
            }
        }

        // 加载图片资源
        val imageListener = ImageRequestListener2(imageItem)
        val localFile = image.localCachePath
        // The local cache path is used when the file exists; otherwise the uri decides the source,
        // and a null uri loads nothing but the item is still added.
        if (AutoCutSettings.manager.hasFile(localFile)) {
            ImageRequestFactory4.fromFile(LocalFile(localFile ?: ""))
                .apply { context = imageItem.context }
                .apply { target = imageItem.imageView }
                .loadAsyncSafelyWithCallback(imageListener)
        } else {
            val uri = image.uri
            if (uri != null) {
                if (isContentUri(uri)) {
                    ImageRequestFactory4.fromUri(UriProtector.parse(uri))
                        .apply { context = imageItem.context }
                        .apply { target = imageItem.imageView }
                        .loadAsyncSafelyWithCallback(imageListener)
                } else if (isRemoteUrl(uri)) {
                    ImageRequestFactory4.fromFile(LocalFile(uri))
                        .apply { context = imageItem.context }
                        .apply { target = imageItem.imageView }
                        .loadAsyncSafelyWithCallback(imageListener)
                } else {
                    ImageRequestFactory4.fromUrlList(ImageUrlModel2(image.urlList))
                        .apply { context = imageItem.context }
                        .apply { target = imageItem.imageView }
                        .loadAsyncSafelyWithCallback(imageListener)
                }
            }
        }
        // Stored on the item so removeItem can later drop the same image from displayPhotoList.
        imageItem.image = image

        if (scene == "ai_create_menu_edit_image") {
            // In the edit-image scene the remove icon becomes a 16dp swap-arrow icon.
            imageItem.removeIcon?.setTuxIcon {
                iconRes = R.raw.icon_arrow_left_right_fill
                colorAttr = R.attr.ys
                width = 16f.dpToPx().toInt()
                height = 16f.dpToPx().toInt()
            }
        }
        itemContainer?.addView(imageItem)

        // 新增第2个及之后的item时
        if (displayItemCount > 0) {
            // 同步设置间距
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).let {
                // Only the second and later items get an 8dp gap on the side facing the previous
                // item: the right margin in RTL and the left margin in LTR.
                if (context.isRtl()) {
                    imageItem.layoutParamsCompat = it.apply {
                        setMargins(it.leftMargin, it.topMargin, 8.dp.toPx(), it.bottomMargin)
                    }
                } else {
                    imageItem.layoutParamsCompat = it.apply {
                        setMargins(8.dp.toPx(), it.topMargin, it.rightMargin, it.bottomMargin)
                    }
                }
            }
        } else {
            // 第一张显示
            visibility = View.VISIBLE
        }
        // The count goes up only after the spacing check, so that check sees how many items were
        // already present; a first add sees 0 and makes the row visible, a second sees 1 and gets
        // a margin.
        displayItemCount++
        displayPhotoList.add(image)

        itemConfig.itemAdd?.invoke(scene)
        // show fires only when the count moves from 0 to 1.
        if (displayItemCount == 1) {
            itemConfig.show?.invoke()
        }
        // 水平滚动到末尾
        post {
            // Posted so the scroll runs after the new child is laid out and the scroll width
            // includes it.
            scrollView?.fullScroll(View.FOCUS_RIGHT)
        }
    }
}
