/*
 * Shows a grid of local media, optionally preceded by extra items, and lets the user select up to
 * maxSelect of them. Adapter positions below prefixCount map to extraItemList and the rest to
 * mediaList at position - prefixCount. Selection state lives in each model's 1-based selectIndex
 * and in selectedList, which toggleSelection keeps in step. Selection changes are pushed with a
 * non-empty payload, so bindItem animates scale and overlay instead of reloading the thumbnail.
 * Thumbnails load off the main thread, and onViewDetachedFromWindow disposes a load that is still
 * running.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.CancellationSignal
import android.text.TextUtils
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.click.MediaSelectorClickListener
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel
import com.ss.android.ugc.tiktok.lite.R

class MediaGridAdapter(
    val context: Context,
    spanCount: Int
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    var columns: Int = 1

    /**
     * Needed by updateMedia to dispatch diff results and by notifyVisibleItems; while it is null,
     * both do nothing.
     */
    var recyclerView: RecyclerView? = null
    var mediaPickerHolder: MediaPickerHolder? = null

    var mediaList: List<TikTokMediaModel> = ArrayList()

    var listener: MediaPickerListener? = null

    /**
     * Kept in selection order, so each entry's selectIndex equals its list index plus one.
     */
    val selectedList = ArrayList<TikTokMediaModel>()
    val maxSelect = 1

    /**
     * Computed once in init and reused for every cell and every thumbnail request.
     */
    val itemSize: Size

    var pendingExtraItems: List<ItemModel4>? = null

    val extraItemList: List<ItemModel4> = ArrayList()
    /**
     * Number of leading adapter positions taken by extra items; set only by updateExtraItems.
     */
    var prefixCount = 0
    /**
     * Filled by getItemViewType so that onCreateViewHolder can find the layout for an extra item's
     * view type.
     */
    val layoutResByType: MutableMap<Int, Int?> = HashMap()

    init {
        val screenWidth = ViewVisibility4.screenWidth(context)
        val ratio = 3.0 / 2.0
        val param = DimensionUtils2.dpToPx(ScreenUtils9.ratioToDp(ratio))
        // The gaps between spanCount columns are subtracted before dividing. For example, screen
        // 1080 with 4 columns and a 3 px gap gives (1080 - 9) / 4 = 267, and the cell is square.
        val width = (screenWidth - (spanCount - 1) * param) / spanCount
        val height = (width * 1.0).toInt()
        itemSize = Size(width, height)
    }

    override fun getItemCount(): Int = mediaList.size + prefixCount

    fun updateMedia(result: DiffResult4, newList: List<TikTokMediaModel>) {
        // Diff positions count media only, so the mapper shifts them by prefixCount to reach
        // adapter positions.
        val mapper = OffsetIndexMapper2(prefixCount)
        recyclerView?.let { safeRV ->
            result.dispatchUpdatesTo(ListUpdateNotifier(this, safeRV, mapper))
        }
        mediaList = ArrayList<TikTokMediaModel>(newList)
    }

    fun toggleSelection(item: TikTokMediaModel, position: Int, fromSelect: Boolean) {
        // A negative selectIndex means the item is not selected, so the tap selects it; otherwise
        // the tap deselects it.
        if (item.selectIndex < 0) {
            // 未选中时先异步查询文件标记，再决定是否选中
            FlagCache.queryFlag(item.path, false) { isStatic, isWebp ->
                if (isStatic || isWebp) {
                    PowerList.add(context.getString(R.string.ap0))
                    return@queryFlag
                }
                // The new item is numbered after all current ones, e.g. with two selected it gets
                // 3.
                item.selectIndex = selectedList.size + 1
                selectedList.add(item)
                // Reaching the limit dims every unselected cell, so all visible items are rebound,
                // not just this one.
                if (selectedList.size == maxSelect) {
                    notifyVisibleItems()
                } else if (position >= 0) {
                    notifyItemChanged(position, Any())
                }
                listener?.onItemToggled(item, true)
                listener?.onSelectionChanged(selectedList)
            }
            return
        }

        // Deselect
        val removeIndex = item.selectIndex
        item.selectIndex = -1

        // Remove from list
        var foundIndex = -1
        // Renumbers the remaining items to close the gap. With A=1, B=2 and C=3, removing B leaves
        // C as 2.
        for (i in 0 until selectedList.size) {
            val t = ListProtector.get(selectedList, i)
            if (TextUtils.equals(t.makeKey(), item.makeKey())) {
                foundIndex = i
            }
            if (t.selectIndex > removeIndex) {
                t.selectIndex--
            }
        }
        if (foundIndex >= 0) {
            ListProtector.remove(selectedList, foundIndex)
        }

        // Update UI
        if (position != -1) {
            // The list was full before this removal, so the other cells were dimmed and all
            // visible items must be rebound to restore them.
            if (selectedList.size + 1 == maxSelect) {
                notifyVisibleItems()
            } else {
                if (position >= 0) {
                    notifyItemChanged(position, Any())
                }
                for (t in selectedList) {
                    // originIndex holds the adapter position recorded in bindItem, so the
                    // remaining items redraw their new numbers.
                    notifyItemChanged(t.originIndex, Any())
                }
            }
        } else {
            notifyItemChanged(item.originIndex)
            notifySelectedChanged()
        }
        listener?.onItemToggled(item, false)
        listener?.onSelectionChanged(selectedList)
    }

    fun updateExtraItems() {
        val items = pendingExtraItems
        // With no pending items, the old entries stay in extraItemList, but prefixCount 0 keeps
        // them from being used.
        if (items == null) {
            prefixCount = 0
            return
        }

        // The field is created as an ArrayList, so the cast allows it to be filled in place.
        val extras = extraItemList as ArrayList<ItemModel4>
        extras.clear()
        for (item in items) {
            extras.add(item)
        }

        prefixCount = extras.size
    }


    fun notifySelectedChanged() {
        var index = 0
        for (item in mediaList) {
            // Compares every media item with every selected item by path, so a path matched by
            // more than one selected item is notified more than once.
            for (selectedItem in selectedList) {
                if (item.path == selectedItem.path) {
                    notifyItemChanged(prefixCount + index)
                }
            }
            index++
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder is MediaViewHolder4) {
            // A non-empty payload comes from the notify calls in this class that pass Any(), and
            // leads to a partial, animated bind.
            bindItem(holder, position, payloads.isNotEmpty())
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MediaViewHolder4) {
            bindItem(holder, position, false)
        }
    }

    fun bindItem(holder: MediaViewHolder4, position: Int, withPayloads: Boolean) {
        if (position < prefixCount) {
            // Positions below prefixCount are extra items. They only get the cell size, a dimmed
            // alpha while the listener reports empty, and a click handler.
            applyItemSize(holder.itemView)
            if (listener?.isEmpty() == true) {
                holder.itemView.alpha = 0.5F
            } else {
                holder.itemView.alpha = 1F
            }
            holder.itemView.setOnClickListener(ClickableItemClickListener(this, position, holder))
            return
        }

        applyItemSize(holder.image)
        applyItemSize(holder.overlay)

        val index = position - prefixCount
        val item = ListUtils17.safeGet(index, mediaList)
        // Records the adapter position, prefix included, which toggleSelection and
        // notifySelectedChanged later use to notify this item.
        item?.originIndex = position
        holder.model = item
        holder.originIndex = position

        holder.selectLayout?.visibility = View.VISIBLE

        // Once the selection is full, unselected cells are drawn at 0.34 alpha.
        val mediaDim = if (selectedList.size >= maxSelect) {
            0.34F
        } else {
            1.00F
        }
        var imageAlpha = 1.0F
        var overlayAlpha = 0.0F
        var scale = 1.0F
        var overlayVisibility = View.INVISIBLE

        val currentItem = holder.model
        // Evaluated before the lookup below, so a selectIndex restored there changes the badge
        // only on the next bind.
        val flag = currentItem != null && currentItem.selectIndex >= 0

        // 未选中时从选中列表中查找同一资源（isSameId 比较），恢复其序号
        if ((currentItem?.selectIndex ?: -1) < 0) {
            val matchedItem = selectedList.firstOrNull { selected ->
                StringUtils7.isSameId(holder.model?.id, selected.id)
            }
            if (matchedItem != null) {
                holder.model?.selectIndex = matchedItem.selectIndex
            }
        }

        if (flag) {
            holder.badge?.text = (holder.model?.selectIndex ?: -1).toString()
            holder.badge?.setBackgroundResource(R.drawable.a_h)
            overlayVisibility = View.VISIBLE
            scale = 1.1F
            overlayAlpha = 1.0F
        } else {
            if(holder.badge?.text.toString().isNotEmpty()){
                holder.badge?.text = ""
            }
            holder.badge?.setBackgroundResource(R.drawable.a_g)
            overlayAlpha = 0.0F
            imageAlpha = mediaDim
            scale = 1.0F
        }
        holder.image?.alpha = imageAlpha

        // Touches the image and overlay only when the target scale differs from the current one,
        // so rebinds that change nothing start no animation.
        if (holder.image?.scaleX != scale) {
            if (withPayloads) {
                holder.image?.animate()?.scaleY(scale)?.scaleX(scale)?.setDuration(300)?.start()
                // On hide, the overlay fades out first and becomes invisible at the end; on show,
                // it becomes visible first so the fade-in can be seen.
                if (overlayVisibility == View.INVISIBLE) {
                    holder.overlay?.animate()?.alpha(overlayAlpha)?.setDuration(300)?.withEndAction {
                        holder.overlay?.visibility = overlayVisibility
                    }?.start()
                } else {
                    holder.overlay?.visibility = overlayVisibility
                    holder.overlay?.animate()?.alpha(overlayAlpha)?.setDuration(300)?.start()
                }
            } else {
                holder.image?.scaleX = scale
                holder.image?.scaleY = scale
                holder.overlay?.visibility = overlayVisibility
            }
        }

        // 仅完整绑定时加载缩略图
        if (!withPayloads && item != null) {
            val path = StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder()
                    .append("file://")
                    .append(item.path)
            )

            // Skips reloading when this holder already shows the same file;
            // onViewDetachedFromWindow clears loadedPath so a cancelled load is retried.
            if (!TextUtils.equals(holder.loadedPath, path)) {
                holder.loadedPath = path
                val target = holder.model
                if (target != null) {
                    loadThumbnail(holder, target, itemSize)
                }
            }
        }

        holder.itemView.setOnClickListener(MediaItemSelectClickListener(holder, this, item))
        holder.selectLayout?.setOnClickListener(MediaToggleClickListener(holder, this))
        holder.badge?.setOnClickListener(MediaSelectorClickListener(holder, 3))
    }

    private fun loadThumbnail(holder: MediaViewHolder4, model: TikTokMediaModel, size: Size) {
        val imageView = holder.image ?: return
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        val onThumbnail: (Bitmap?) -> Unit = { bitmap -> holder.image?.setImageBitmap(bitmap) }
        val context = imageView.context
        val path = model.path

        // 用 tag 标记当前请求，结果返回时校验视图未被复用
        imageView.tag = path
        val sdkInt = Build.VERSION.SDK_INT
        var signal: CancellationSignal? = null

        // From Android Q onward, the load uses a CancellationSignal so it can be stopped; older
        // versions use ThumbnailSource.
        val source = if (sdkInt >= Build.VERSION_CODES.Q) {
            signal = CancellationSignal()
            Observable4.create(LocalImageThumbnailLoader(model, context, size, signal))
        } else {
            Observable4.create(ThumbnailSource(context, model, 0))
        }
        val disposable = source
            .subscribeOn(BackgroundSchedulers.io())
            .observeOn(MainScheduler.main())
            .subscribe({ bitmap ->
                if (imageView.tag == path) {
                    onThumbnail(bitmap)
                }
            }, {
                // On error, the image is cleared without checking the tag.
                onThumbnail(null)
            })

        // On Q and above, the signal is stored together with the subscription in the disposable
        // that the detach handler disposes.
        holder.loadDisposable = if (sdkInt >= Build.VERSION_CODES.Q) SignalDisposable(disposable as CallbackObserver, signal) else disposable
    }

    fun applyItemSize(view: View?) {
        if (view == null) return
        val layoutParams = view.layoutParams ?: return
        if (layoutParams.width != itemSize.width && layoutParams.height != itemSize.height) {
            layoutParams.width = itemSize.width
            layoutParams.height = itemSize.height
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is MediaViewHolder4) {
            val disposable = holder.loadDisposable
            // Acts only while the load is still running; loadedPath is reset so the next bind
            // starts the load again.
            if (disposable != null && !disposable.isDisposed) {
                holder.loadedPath = ""
                holder.loadDisposable = null
                disposable.dispose()
            }
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // All media cells share type 1001. An extra item's type is the hash code of its class, and
        // its layout is recorded for onCreateViewHolder.
        var resId = 1001
        if (position < prefixCount && extraItemList.isNotEmpty()) {
            resId = ListUtils17.safeGet(position, extraItemList)?.javaClass?.hashCode() ?: 0
            layoutResByType[resId] = (ListUtils17.safeGet(position, extraItemList) as ItemModel4?)?.layoutRes()
        }
        return resId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val res = layoutResByType[viewType]
        val holder: MediaViewHolder4

        // If no layout was recorded for the type, the media cell layout is used.
        if (viewType != 1001 && res != null) {
            val inflater = ViewUtils5.inflateLayout(
                ViewUtils5.layoutInflaterOf(context),
                res,
                parent,
                false
            )
            holder = MediaViewHolder4(inflater)
        } else {
            val inflate = ViewInflater.inflate(
                context,
                R.layout.akd,
                parent,
                false)
            holder = MediaViewHolder4(inflate)
            holder.image = holder.itemView.findViewById(R.id.nkn)
            holder.badge = holder.itemView.findViewById(R.id.k1d)
            holder.selectLayout =
                holder.itemView.findViewById(R.id.hqu)
            holder.overlay = holder.itemView.findViewById(R.id.ua8)
        }
        try {
            holder.itemView.setTag(R.id.ec2, ViewTagHelper.wrapTagOf(parent))
        } catch (throwable: Throwable) {
        }
        holder.itemView.setTag(R.id.xrv, parent.hashCode())

        // If the new item view is already attached to a parent, the case is reported and the view
        // detached, unless the setting turns this off. A failed settings read leaves the default
        // true.
        try {
            if (holder.itemView.parent != null) {
                var logCrash = true
                try {
                    SettingsManager.LIZLLL()
                    logCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (logCrash) {
                    ErrorReporter22.reportError(
                        "onCreateViewHolder getParent() != null crash hook, holder ${MediaViewHolder4::class.java.name} parent ${parent::class.java.name} viewType $viewType"
                    )
                    val currentViewGroup = holder.itemView.parent as ViewGroup?
                    if(currentViewGroup != null){
                        ViewUtils5.detachFromParent(holder.itemView, currentViewGroup)
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while handling this case is reported and logged, and the holder is still
            // returned.
            ExceptionReporter2.report(e)
            ErrorReporter5.log(e)
        }
        CrashContext.lastHolderName = MediaViewHolder4::class.java.name
        return holder
    }

    fun notifyVisibleItems() {
        val view = recyclerView ?: return
        // Only a LinearLayoutManager, which GridLayoutManager extends, can report the visible
        // range here.
        val size: PlayBoundary<Int, Int> = view.layoutManager.let {
            if (it is LinearLayoutManager) {
                PlayBoundary(it.findFirstVisibleItemPosition(), it.findLastVisibleItemPosition())
            } else {
                PlayBoundary(-1, -1)
            }
        }
        // The count covers both ends, e.g. first 3 and last 10 give 8 items, and the payload makes
        // them bind partially.
        notifyItemRangeChanged(size.first, size.second - size.first + 1, Any())
    }
}
