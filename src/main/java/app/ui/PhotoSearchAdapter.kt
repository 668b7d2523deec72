package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS264S0000000_28

/**
 * 图搜页 RecyclerView 适配器。
 *
 * 负责两种 ViewType 的分发：
 * - [VIEW_TYPE_HEADER]：顶部提示 banner（仅作为列表的 header）
 * - [VIEW_TYPE_ITEM]：相册媒体项（复用 [MediaModelHolder]）
 *
 * @param lifecycleOwner  生命周期拥有者
 * @param enterParams     进入参数，header 曝光埋点时透传
 * @param mediaList       相册媒体列表
 * @param showHeader      是否展示 header（false 时纯 grid 展示）
 * @param onHeaderClick   header 点击回调
 * @param sizeProvider    传给媒体项 ViewHolder 的回调
 */
class PhotoSearchAdapter(
    val lifecycleOwner: LifecycleOwner,
    val enterParams: PhotoSearchEnterParams,
    var mediaList: List<MediaModel>,
    var showHeader: Boolean,
    val onHeaderClick: () -> Unit,
    val sizeProvider: TransformGestureFunction,
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = if (showHeader) mediaList.size + 1 else mediaList.size

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && showHeader) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val index = position - (if (showHeader) 1 else 0)
        when (holder) {
            is MediaModelHolder -> {
                val vu = holder
                val model = ListProtector.get(mediaList, index)
                vu.model = model
                vu.position = position
                model?.let {
                    val imgPath = runCatching { it.filePath().toUri() }.getOrNull()
                    ImageLoader7.load(
                        vu.image,
                        imgPath?.toString(),
                        vu.sizeProvider.width,
                        vu.sizeProvider.height
                    )
                }
            }
            else -> {
                holder.itemView.setOnClickListener { onHeaderClick() }
            }
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var catchCrash = true
        val vu = when (viewType) {
            VIEW_TYPE_HEADER -> {
                val holder = LayoutInflater.from(group.context).inflate(R.layout.bpv, group, false)
                PhotoHeaderViewHolder(holder)
            }
            else -> {
                val holder = LayoutInflater.from(group.context).inflate(R.layout.br1, group, false)
                MediaModelHolder(holder, sizeProvider)
            }
        }
        try {
            vu.itemView?.setTag(R.id.ec2, RecyclerViewTags.tagOf(group))
        } catch (e: Throwable) {
        }
        vu.itemView.setTag(R.id.xrv, group.hashCode())
        try {
            // itemView 已有父视图时先移除，避免添加到 RecyclerView 时崩溃
            if (vu.itemView.parent != null) {
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(vu.javaClass.name).append(" parent ").append(group.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val parent = vu.itemView.parent as ViewGroup?
                    parent?.removeView(vu.itemView)
                }
            }
        } catch (e: Exception) {
            ExceptionMonitor.report(e)
            CrashReporter.report(e)
        }
        ViewHolderTracker.lastHolderName = vu.javaClass.name
        return vu
    }

    var pageShown = false

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is PhotoHeaderViewHolder && !pageShown) {
            // header 首次 attach 时上报曝光事件
            PhotoSearchLogReporter.send(
                "photo_search_limit_access_page_show",
                enterParams,
                AFwS264S0000000_28.`get$arr$`(356),
            )
            pageShown = true
        }
    }

    companion object {
        /** header 类型（首项） */
        private const val VIEW_TYPE_HEADER = 1
        /** 媒体项类型 */
        private const val VIEW_TYPE_ITEM = 2
    }
}
