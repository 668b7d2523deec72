/*
 * Binds one emote model to a reusable row: it shows the image, posts a one-time shine animation,
 * clears any tint and attaches click and touch listeners. bind registers the emote with the page's
 * performance tracker first, then either uses the cached drawable or loads the bitmap
 * asynchronously, reporting each outcome through trackPerformance. boundEmote is shared between
 * bind and the load callback, so a recycled row never shows a stale image.
 */
package app.ui

import callbacks.EmoteClickListener
import callbacks.EmoteRowTouchListener
import callbacks.ShineRunnable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.livesdk.performance.emote.EmotePerformanceTrackerViewModel
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.text.a0

/**
 * EmoteViewHolder2 - 表情视图持有者
 * 
 * 功能：
 * 1. 显示表情图片
 * 2. 绑定点击和触摸事件
 */
class EmoteViewHolder2(
    itemView: View,
    val itemBinder: ItemBinder5<EmoteModel>,
    val touchListener: EmoteTouchListener,
    val emoteSource: String,
    val isSelectable: Boolean
) : BaseEmoteViewHolder<EmoteModel>(itemView) {

    // 表情图片视图
    val emoteImage = itemView.findViewById<RoundCornerView>(R.id.l0b)
    
    // 表情容器
    val emoteContainer = itemView.findViewById<FrameLayout>(R.id.uhb)

    // 是否已播放闪光动画
    var hasShone = false

    // 当前绑定的表情
    private var boundEmote: EmoteModel? = null

    // 主线程Handler
    val mainHandler = BPEAHandler(Looper.getMainLooper())

    // 性能追踪ViewModel（延迟获取）
    val performanceTracker by lazy {
        // The tracker is looked up once, lazily, with the context's class name as the label. It
        // may be null, and every access uses safe calls.
        val debugName = itemView.context.javaClass.name
        itemView.getNearestViewModelByPage<EmotePerformanceTrackerViewModel?>(debugName)
    }

    override fun bind(position: Int, data: Any?) {
        val emote = data as EmoteModel
        // This is assigned before loading so that the asynchronous callback can check by identity
        // that this emote is still the one bound.
        boundEmote = emote
        
        // 绑定性能追踪数据
        performanceTracker?.bindEmote(emote)

        // 加载表情图片
        if (emote.image != null) {
            // The steps code marks the path taken: 2 for a cached drawable, 1 for an asynchronous
            // success, and 0 with "failed" when no drawable arrives.
            val cachedResource = emote.emoteResource
            if (cachedResource != null) {
                // 使用缓存的资源
                emoteImage.setImageDrawable(cachedResource)
                trackPerformance(emote, "", 2)
            } else {
                // 异步加载图片
                SubEmoteManager.loadEmoteBitmap(
                    emote,
                    itemView.context.resources
                ) { drawable ->
                    if (drawable != null) {
                        // A result for an emote that has since been replaced is not shown, but it
                        // is still reported below.
                        if (boundEmote === emote) {
                            emoteImage?.setImageDrawable(drawable)
                        }
                        trackPerformance(emote, "", 1)
                    } else {
                        trackPerformance(emote, "failed", 0)
                    }
                }
            }
        }

        // 播放闪光动画（仅首次显示时）
        if (emote.shine && !hasShone) {
            // The ShineRunnable is posted to the main-thread handler with a fresh IntHolder
            // counter, this holder and the emote. hasShone is only read here.
            val counter = IntHolder()
            ViewUtils5.postRunnable(
                mainHandler,
                ShineRunnable(counter, this, emote, 18)
            )
        }

        // 清除颜色过滤器
        emoteImage.setColorFilter(null)

        // 绑定点击事件
        ViewUtils5.bindClick(EmoteClickListener(emote, this, 48), itemView)

        // 绑定触摸事件
        itemView.setOnTouchListener(EmoteRowTouchListener(this, emote, position, 1))
    }

    /**
     * 上报表情性能数据
     * 
     * @param emote 表情数据
     * @param error 错误信息
     * @param steps 加载步骤
     */
    fun trackPerformance(emote: EmoteModel?, error: String, steps: Int) {
        // 仅在有待追踪表情时才上报
        if (performanceTracker?.pendingEmotes?.isNotEmpty() == true &&
            performanceTracker?.shouldTrack(emote, steps == 2) == true
        ) {
            // 获取图片格式
            val imageFormat = emote?.image?.urls?.let {
                // Only the first image URL is used. It is passed with "." to a0.LJJLIIJ, and a
                // null list or entry leaves the format empty.
                ListProtector.get(it, 0) as String?
            }?.let {
                a0.LJJLIIJ(it, ".", it)
            }

            // 上报性能数据
            performanceTracker?.trackEmote(
                steps,
                emote!!.emoteId,
                System.currentTimeMillis(),
                error.isNotEmpty(),
                if (error.isNotEmpty()) error else "",
                imageFormat ?: ""
            )
        }

        // 待追踪表情为空时记录时间并刷新
        if (performanceTracker?.pendingEmotes?.isEmpty() == true) {
            // This is checked after every call, whether or not a report was made. An empty
            // pendingEmotes list stamps lastFlushTime and then calls flush.
            performanceTracker?.lastFlushTime = System.currentTimeMillis()
            performanceTracker?.flush()
        }
    }
}
