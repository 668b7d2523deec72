package app.ui

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Looper
import android.view.WindowInsets
import app.runnables.RefreshRunnable
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.feed.model.reviewDetailUrl
import com.ss.android.ugc.aweme.feed.model.videoDetailNotice
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.jvm.internal.AFwS186S0000000_11
import kotlin.jvm.internal.AwS538S0100000_11

class PhotoModeFeedHolder(
    hostActivity: BaseActivity?
) {

    val context: Context? = hostActivity

    val initialHeight: Int
    val lazyExtraOffset = LazyFactory2.createLazy(AwS538S0100000_11(this, 1451))
    val lazyBaseOffset = LazyFactory2.createLazy(AFwS179S0000000_5.`get$arr$`(261))
    var containerHeight: Int

    val baseOffset: Int

    val totalOffset: Int

    var awemeId: String? = null

    var authorUid: String? = null

    var isMyProfile: Boolean = false

    var isAdTraffic: Boolean = false

    var isPhotoMode: Boolean = false

    var isTextFirst: Boolean = false

    var handler: BPEAHandler? = null

    var refreshRunnable: RefreshRunnable? = null

    var isDisabled: Boolean = false

    var currentImage: PhotoModeImage? = null

    var minImage: PhotoModeImage? = null

    var maxImage: PhotoModeImage? = null

    var eventType: String = ""

    init {
        val activity = hostActivity ?: run {
            val screenComponent = ActivityStack2.getTopHolder()
            screenComponent?.hostActivity
        }

        val baseHeight = DpConverter2.getDimenByKey(58)
        val toolbarDim = DimensionUtils2.getDimenPx(baseHeight)
        initialHeight = FeedPhotoUtils.getToolbarHeight(toolbarDim, activity)
        containerHeight = DisplayUtils.getScreenHeight(AppContextHolder20.getContext())
        baseOffset = (lazyBaseOffset.value as Number).toInt()
        val dimensionValue = DimensionUtils2.getDimenPx(DpConverter2.getDimenByKey(49))
        totalOffset = (containerHeight - dimensionValue) + (lazyExtraOffset.value as Number).toInt()
    }

    fun bindParams(params: VideoItemParams) {
        containerHeight = resolveContainerHeight()
        awemeId = params.aweme.aid
        authorUid = params.aweme.authorUid
        eventType = params.mEventType ?: ""

        val photoModeImageInfo = params.aweme.photoModeImageInfo
        if (photoModeImageInfo != null && photoModeImageInfo.photoModeImageList == null) {
            PhotoModeImageUtils.getImageListCached(photoModeImageInfo)
        }

        val imageList = photoModeImageInfo?.photoModeImageList
        currentImage = if (photoModeImageInfo != null && imageList != null) {
            ListUtils17.getItem(0, imageList)
        } else {
            null
        }
        minImage = photoModeImageInfo?.minImage
        maxImage = photoModeImageInfo?.maxImage
        photoModeImageInfo?.title
        params.aweme.desc
        isDisabled = false

        val hasReviewData = params.aweme.reviewDetailUrl.length > 0 || params.aweme.videoDetailNotice.length > 0
        isMyProfile = params.isMyProfile && !hasReviewData
        isAdTraffic = params.aweme.isAdTraffic
        isPhotoMode = PhotoCheck.isPhoto(params.aweme)
        isTextFirst = PhotoModeImageUtils.isText2Image(params.aweme)

        val currentHandler = handler
        if (currentHandler == null) {
            handler = BPEAHandler(Looper.getMainLooper())
        } else {
            currentHandler.removeCallbacksAndMessages(null)
        }
    }

    fun scheduleRefresh() {
        if (isDisabled || awemeId == null) {
            return
        }

        var runnable = refreshRunnable
        if (runnable != null) {
            handler?.removeCallbacks(runnable)
        } else {
            runnable = RefreshRunnable(this, 145)
            refreshRunnable = runnable
        }

        handler?.let { h ->
            ViewUtils5.postDelayedTask(3000L, h, runnable)
        }
    }

    private fun resolveContainerHeight(): Int {
        val currentContext = context
        var resolvedActivity: Activity? =
            if (currentContext != null) ActivityResolver2.findActivity(currentContext) else null
        if (resolvedActivity == null) {
            val hostActivity = ActivityStack2.getTopHolder()?.hostActivity
            resolvedActivity = if (hostActivity != null) ActivityResolver2.findActivity(hostActivity) else null
        }

        // Without any activity the plain screen height is used
        if (resolvedActivity == null) {
            return DisplayUtils.getScreenHeight(AppContextHolder20.getContext())
        }

        return if (Build.VERSION.SDK_INT >= 35) {
            // Window bounds minus the top and bottom system bar insets
            WindowCalculatorHolder.getOrCreate()
            val metrics = WindowMetricsComputer.computeCurrentWindowMetrics(resolvedActivity)
            val insets = metrics.windowInsets.getInsets(WindowInsets.Type.systemBars())
            metrics.bounds.height() - insets.top - insets.bottom
        } else {
            ScreenUtils3.getWindowHeight(resolvedActivity)
        }
    }

    companion object {
        val lazyDefaultList = LazyFactory2.createLazy(AFwS186S0000000_11.`get$arr$`(324))
    }
}
