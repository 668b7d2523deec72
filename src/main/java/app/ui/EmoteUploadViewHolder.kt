/*
 * Binds one emote model to a reusable row, showing its image, optionally the uploader's avatar, a
 * one-time shine animation and a tint for input-limited emotes, and attaching click and touch
 * listeners. bind first registers the emote with the page's performance tracker. It then either
 * shows the emote's cached drawable or starts an asynchronous bitmap load, and every outcome is
 * reported through trackPerformance. The boundEmote field is shared between bind and the load
 * callback. A late result for an emote that is no longer bound therefore never replaces the image,
 * although the result is still reported.
 */
package app.ui

import callbacks.EmoteClickListener
import callbacks.EmoteRowTouchListener
import callbacks.ShineRunnable
import android.graphics.PorterDuff
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.livesdk.performance.emote.EmotePerformanceTrackerViewModel
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.ss.android.ugc.tiktok.lite.R
import kotlin.text.a0

/**
 * EmoteUploadViewHolder - 表情上传视图持有者
 * 
 * 功能：
 * 1. 显示表情图片
 * 2. 显示上传者头像
 * 3. 绑定点击和触摸事件
 */
class EmoteUploadViewHolder(
    itemView: View,
    val itemBinder: ItemBinder5<EmoteModel>,
    val touchListener: EmoteTouchListener,
    val emoteSource: String,
    val isEnabled: () -> Boolean
) : BaseEmoteViewHolder<EmoteModel>(itemView) {

    // 表情图片视图（圆角视图）
    val emoteImage = itemView.findViewById<RoundCornerView>(R.id.l0b)
    
    // 表情容器
    val emoteContainer = itemView.findViewById<FrameLayout>(R.id.uhb)
    
    // 上传者头像视图
    val uploaderAvatar = itemView.findViewById<AvatarView6>(R.id.w1a)
    
    // 上传信息布局
    val uploadInfoLayout = itemView.findViewById<ConstraintLayout>(R.id.w1b)

    // 是否已播放闪光动画
    var hasShone = false

    // 当前绑定的表情
    private var boundEmote: EmoteModel? = null

    // 主线程Handler
    val mainHandler = BPEAHandler(Looper.getMainLooper())

    // 性能追踪ViewModel（延迟获取）
    val performanceTracker by lazy {
        // The tracker is resolved only once, on first access, through getNearestViewModelByPage
        // with the context's class name as the label. Every use below goes through safe calls, so
        // a missing tracker just skips tracking.
        val debugName = itemView.context.javaClass.name
        itemView.getNearestViewModelByPage<EmotePerformanceTrackerViewModel>(debugName)
    }

    override fun bind(position: Int, data: Any?) {
        val emote = data as EmoteModel
        // This must be set before any load starts, because the asynchronous callback compares its
        // emote against this field by identity.
        boundEmote = emote
        
        // 绑定性能追踪数据
        performanceTracker?.bindEmote(emote)

        // 加载表情图片
        if (emote.image != null) {
            // Each load outcome is reported with its own steps code. A cached drawable reports 2,
            // an asynchronous success reports 1, and a failed load reports 0 with the error
            // "failed".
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
                        // If the holder was rebound while the load ran, the drawable is dropped
                        // and not shown. The success is still reported for the emote that was
                        // requested.
                        if (boundEmote === emote) emoteImage?.setImageDrawable(drawable)
                        trackPerformance(emote, "", 1)
                    } else {
                        trackPerformance(emote, "failed", 0)
                    }
                }
            }
        }

        // 绑定上传信息（显示上传者头像）
        if (emote.emoteUploadInfo != null && isEnabled()) {
            // The upload row appears only when the emote has upload info and isEnabled() returns
            // true. In every other case it is set to gone.
            uploadInfoLayout.setVisibleOrGone(true)
            
            // 上传者 secret 不为 1 时加载头像
            val uploaderInfo = emote.emoteUploadInfo?.userInfo
            // The avatar is requested when userInfo is absent or its secret is any value other
            // than 1. When secret is 1, the row stays visible but no request is issued, so the
            // avatar view keeps what it last showed.
            if (uploaderInfo == null || uploaderInfo.secret != 1) {
                // 加载头像
                val avatarUrls = emote.emoteUploadInfo?.userInfo?.avatarThumb?.let {
                    // avatarUrls is null when there is no userInfo or avatarThumb. It is still
                    // passed to the builder, with placeholder el6 set before loading into the
                    // avatar view.
                    ImageUrlHelper.urlsOf(it)
                }
                val avatarRequest = ImageLoader2.builder()
                    .withUrls(avatarUrls)
                avatarRequest.placeholderResId = R.drawable.el6
                avatarRequest.into(uploaderAvatar)
            }
        } else {
            // 不显示上传信息
            uploadInfoLayout.setVisibleOrGone(false)
        }

        // 播放闪光动画（仅首次显示时）
        if (emote.shine && !hasShone) {
            // Only hasShone is checked here. The animation runs from a ShineRunnable posted to the
            // main-thread handler, which receives a fresh IntHolder counter, this holder and the
            // emote.
            val counter = IntHolder()
            ViewUtils5.postRunnable(
                mainHandler,
                ShineRunnable(counter, this, emote, 17)
            )
        }

        // 输入受限且非只读时设置半透明效果
        if (emote.readOnly || !emote.inputLimited) {
            // The filter is cleared whenever no tint applies, so a tint from a previous emote on a
            // recycled view does not carry over. For example, readOnly=false with
            // inputLimited=true is tinted, while readOnly=true is never tinted.
            emoteImage.setColorFilter(null)
        } else {
            val semiTransparentColor = ColorProtector.parseColor("#57ffffff") // 34% 白色
            // SRC_ATOP paints the translucent white over only the image's opaque pixels, which
            // leaves transparent areas clear.
            emoteImage.setColorFilter(semiTransparentColor, PorterDuff.Mode.SRC_ATOP)
        }

        // 绑定点击事件
        ViewUtils5.bindClick(EmoteClickListener(this, emote, 46), itemView)

        // 绑定触摸事件
        itemView.setOnTouchListener(EmoteRowTouchListener(emote, this, position, 0))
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
        if (performanceTracker != null && performanceTracker?.pendingEmotes?.isNotEmpty() == true &&
            performanceTracker?.shouldTrack(emote, steps == 2) == true
        ) {
            // 获取图片格式
            val imageFormat = emote?.image?.urls?.let {
                // The format is taken from the first image URL alone, which is passed with "." to
                // a0.LJJLIIJ. A missing URL list or a null entry yields an empty format string.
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
            // This runs after every call, including calls where the report above was skipped. As
            // soon as pendingEmotes is empty, the flush time is stamped and flush is called.
            performanceTracker?.lastFlushTime = System.currentTimeMillis()
            performanceTracker?.flush()
        }
    }
}
