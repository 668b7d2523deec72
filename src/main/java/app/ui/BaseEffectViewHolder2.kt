/*
 * Shows one sticker cell. bind stores the item, its position and its download state, and then
 * hands the item to the subclass's bindEffect. After that, InteractiveStateBinder draws the
 * download state and progress on stickerView. The click dispatcher and the accessibility delegate
 * are attached once, when the holder is built, so every later rebind reuses them.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.compat.ViewTouchHelper
import app.ui.click.ClickDispatcher4
import kotlin.jvm.internal.AwS650S0100000_21

/**
 * 贴纸效果ViewHolder基类
 * 提供贴纸效果项的基本视图和交互功能
 */
abstract class BaseEffectViewHolder2<DATA>(
    itemView: View,
    val stickerView: StickerDownloadView,
    callback: AwS650S0100000_21
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Stays null until the first bind, and each rebind replaces it.
     */
    var data: DATA? = null
    var itemPosition: Int = 0
    val callback: EffectItemCallback<DATA, Int, DownloadState, Unit> = callback
    /**
     * Starts as NOT_DOWNLOAD, but bind overwrites it with whatever state it gets, including null.
     */
    var downloadState: DownloadState? = DownloadState.NOT_DOWNLOAD

    init {
        ViewUtils.setClickListener(ClickDispatcher4(this, 18), itemView)
        ViewTouchHelper.setAccessibilityDelegate(itemView, ButtonAccessibilityDelegate(7))
    }

    /**
     * 绑定贴纸效果数据
     * @param position 位置索引
     * @param downloadState 下载状态
     * @param progress 下载进度
     * @param data 效果数据
     */
    fun bind(position: Int, downloadState: DownloadState?, progress: Int?, data: Any?) {
        // The fields are set before bindEffect runs, so a subclass can read data, downloadState
        // and itemPosition while it binds.
        this.data = data as DATA
        this.downloadState = downloadState
        this.itemPosition = position

        bindEffect(data as DATA)
        // Runs after the subclass has bound the effect, with state and progress passed on exactly
        // as bind received them.
        InteractiveStateBinder.bind(stickerView, downloadState, progress)
    }

    /**
     * 绑定具体的效果数据，子类需要实现
     */
    abstract fun bindEffect(data: DATA)
}
