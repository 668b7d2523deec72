/*
 * Manages the loading placeholder shown over a landing page and records its status and timings in
 * an AdWebLoadingFormatModel. A show or show-failed JSB event reaches onJsbEvent, which passes it
 * to onShowResult only while a result is pending and no show time is set. onShowResult sets the
 * status, stamps showTime and computes the rendering duration; a failed show then calls
 * releaseLoadingFormat. releaseLoadingFormat reveals the page content, hides the container, closes
 * the destruction and stuck timings, resets the timers and drops the Anole manager. Most of the
 * card-component interface is stubbed with fixed return values.
 */
package app.ui

import android.content.Context
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.IAnoleManager
import com.ss.android.ugc.aweme.ad.feed.IFeedAdService
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

/**
 * IAB落地页 Loading 素材控制器.
 */
public class AdWebLoadingController(
    val context: Context?,
    val aweme: Aweme?,
) : AnoleCardComponent {

    /** 落地页 Loading 素材容器 */
    var loadingFormatContainer: ViewGroup? = null

    /** Spark上下文 */
    var sparkContext: SparkContext? = null

    /** 广告web模型 */
    var adContext: AdWebModel? = null

    /** 落地页加载过程埋点数据 */
    var loadingFormatModel: AdWebLoadingFormatModel? = null

    /** 为 true 时，展示成功直接记为 "0" */
    var loadingFormatShown: Boolean = false

    /** 落地页创建时间 */
    var createTime: Long = 0

    /** 视图展示时间 */
    var showTime: Long = 0

    /** 是否在等待素材的展示结果 */
    var pendingLoadingFormat: Boolean = false

    /**
     * Anole 素材管理
     */
    var anoleManager: IAnoleManager? = null

    /**
     * The logger is created on first use.
     */
    private val logger by lazy { ALogger.createALogger("AdWebLoadingController") }

    /**
     * 释放落地页Loading素材.
     */
    public fun releaseLoadingFormat(context: SparkContext?, destructionTiming: String?) {
        // 显示原web view
        context?.getService(SparkLoadingService::class.java)?.setLoadingFinished(true)
        // These services are looked up only when a context is passed. onShowResult passes null, so
        // in that case only the container found by an earlier call gets hidden.
        context?.getService(ViewStatusProvider::class.java)?.setShowContent(true)
        // 销毁loading format
        if (context != null) {
            val headerView = context.getService(HeaderViewProvider::class.java)?.getView()
            // If the header view is missing or is not a ViewGroup, the stored container becomes
            // null and nothing is hidden below.
            loadingFormatContainer = if (headerView is ViewGroup) {
                headerView.findViewById(R.id.hrn)
            } else {
                null
            }
        }
        // 8 is View.GONE.
        loadingFormatContainer?.let { ViewUtils.setVisibility(8, it) }
        // Once this is cleared, onJsbEvent drops every later event.
        pendingLoadingFormat = false
        loadingFormatModel?.destructionTiming = destructionTiming
        loadingFormatModel?.let {
            // The destruction duration is the time since the show. For example, shown at 1000 ms
            // and released at 1600 ms gives 600. It is 0 if the show never happened.
            val loadDuration: Long = if (showTime == 0L) {
                0
            } else {
                System.currentTimeMillis() - showTime
            }
            it.loadingFormatDestructionDuration = loadDuration
            // update stuck interval
            val stuckDuration: Long = if (it.loadingFormatStuckStartTime > 0) {
                System.currentTimeMillis() - it.loadingFormatStuckStartTime
            } else {
                0
            }
            it.loadingFormatStuckDuration = stuckDuration
            it.loadingFormatStuckStartTime = 0
        }
        // Both timers go back to zero, so a later onShowResult treats the load as new.
        createTime = 0
        showTime = 0

        // The slots are removed only when a manager exists, but the field is set to null either
        // way.
        anoleManager?.let {
            it.release()
            anoleManager?.removeSlot("tt_iab_loading_format")
            anoleManager?.removeSlot(AnoleSlot.TT_PLAYABLE_LOADING_FORMAT.slotName)
        }
        anoleManager = null
    }

    override fun onJsbEvent(event: JsbEvent?, carousel: CarouselListener?) {
        // Only the first result counts: events are ignored once showTime is set or when nothing is
        // pending.
        if (showTime != 0L || !pendingLoadingFormat) {
            return
        }
        when (event) {
            is AdShowEvent -> {
                onShowResult(null, true)
            }
            is ShowFailed -> {
                onShowResult(event.failReason, false)
            }
            else -> {
            }
        }
    }

    /**
     * @param loadingStatus 展示失败的原因
     * @param showSuccess 广告素材是否展示成功
     */
    fun onShowResult(loadingStatus: String?, showSuccess: Boolean) {
        loadingFormatModel?.let {
            if (showSuccess) {
                // On success the status is "0" when loadingFormatShown is true. Otherwise it
                // depends on the adContext model's type: 6 gives "0"; 5 gives "0" only if that
                // model's status is already "0", else "1"; any other type, or null, gives "1".
                it.loadingFormatStatus = if (loadingFormatShown) {
                    "0"
                } else {
                    when (adContext?.getAdWebLoadingFormatModel()?.landingFormatType) {
                        6 -> "0"
                        5 -> if (adContext?.getAdWebLoadingFormatModel()?.loadingFormatStatus == "0") "0" else "1"
                        else -> "1"
                    }
                }
            } else {
                if (loadingStatus == null) {
                    // 展示失败但未传失败原因默认unknown
                    it.loadingFormatStatus = "unknown"
                } else {
                    it.loadingFormatStatus = loadingStatus
                }
            }
        }
        showTime = System.currentTimeMillis()
        // If createTime is unset, now is used, so the duration becomes 0. For example, created at
        // 200 and shown at 950 gives 750.
        createTime = if (createTime == 0L) System.currentTimeMillis() else createTime
        loadingFormatModel?.renderingDuration = (showTime - createTime)
        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("isShowSuccess ")
                .append(showSuccess)
                .append(" failReason ")
                .append(loadingFormatModel?.loadingFormatStatus)
                .append(" showTime ")
                .append(showTime)
                .append(" createTime ")
                .append(createTime)
                .append(" renderingDuration ")
                .append((showTime - createTime))
        )
        // A failed show is released immediately with timing "viewLoadFail". No context is passed,
        // so only the stored container is hidden.
        if (!showSuccess) {
            releaseLoadingFormat(null, "viewLoadFail")
        }
    }

    /**
     * Returns null unless both context and aweme are present; otherwise the feed ad service builds
     * a config tagged "iab_loading_format".
     */
    override fun getHybridConfig(): HybridConfig? {
        return if (context == null || aweme == null) {
            null
        } else {
            return ServiceManager.get().getService(IFeedAdService::class.java).createHybridConfig(
                context,
                aweme,
                AdTypeUtils.create("iab_loading_format")
            )
        }
    }

    override fun getCardType(): Int? = null

    /**
     * Always reports success and stores nothing.
     */
    override fun bindComponent(key: String?, carousel: CarouselListener?, model: AnoleComponentAppearModel?): Boolean = true

    override fun reset() {
    }

    override fun clear() {
    }

    override fun pauseVideo() {
    }

    override fun isVisible(): Boolean = true

    override fun setVisibility(visibility: Int) {
    }

    override fun getContainer(): ViewGroup? = null

    override fun getChildView(key: String?): AnoleChildView? = null

    override fun getCount(): Int = 0

    override fun getInfo(): AnoleDisplayInfo? = null

    override fun getParams(): HashMap<String, Any>? = null

    override fun getExtraInfo(): JSONObject? = null

    override fun isCompact(): Boolean = false

    override fun report(time: Long, a: String?, b: String?, callback: AnoleEventCallback?) {
    }

    override fun setCardListener(key: String, listener: AnoleCardListener?) {
    }

    override fun getDelay(): Long = 0

    override fun getDisplayInfo(): AnoleDisplayInfo? {
        // Returns null until a container has been found. Otherwise the size is the container's
        // current width and height, and the point is its centre; for example, 300x200 gives (150,
        // 100).
        val params = loadingFormatContainer?.let {
            AnoleDisplayInfo(
                AnoleCardSize(it.width, it.height),
                PointF(
                    it.width.div(2).toFloat(),
                    it.height.div(2).toFloat(),
                )
            )
        }
        return params
    }

    override fun getLastUpdateTime(): Long = 0

    override fun getCardSize(key: String?): AnoleCardSize = AnoleCardSizeFactory.createDefault()

    override fun detach() {
    }

    override fun addLayoutChangeListener(key: String, layoutChangeListener: View.OnLayoutChangeListener?) {
    }

    override fun onResume() {
    }

    /**
     * Reports success without running the runnable.
     */
    override fun tryRun(key: String?, runnable: Runnable?, isLandingPage: Int): Boolean = true
}
