package app.ui

import android.content.Context
import android.os.Bundle
import android.view.SurfaceView
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.livesdk.livesetting.performance.LiveSmoothActivityArchOpt
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS177S0000000_3
import kotlin.jvm.internal.AwS530S0100000_3
import kotlin.jvm.internal.AwS565S0100000_3
import Y.ARunnableS41S0300000_1

internal suspend fun livePreviewInit(
    sessionId: String?,
    tab: LivePreviewTabFragment,
    context: Context,
    view: SurfaceView?,
    activity: HostActivity,
    scene: LivePlayerController,
    bundle: Bundle,
    callback: () -> Unit
) {
    TraceLogger.begin("LivePreviewTabScene@198f.initLivePreview\$1\$1")
    if (sessionId == null) {
        tab.mActivity?.let {
            val toast = ToastBuilder(it)
            toast.setMessage(R.string.k4j)
            toast.show()
        }
    } else {
        LivePreviewTabFragment.adaptResolution(context, view)
        val config = CaptureManager.config
        val aspectRatio: Float = when {
            config.isEnabled(2) -> config.getFixedAspectRatio()
            else -> LiveScreenLayoutUtil.resolveAspectRatio(
                ScreenUtils.getScreenWidth(context),
                ScreenUtils.getScreenHeight(context)
            )
        }
        val wq: GoLiveParamsListener? = if (!LiveSmoothActivityArchOpt.enable()) {
            val stream = StoryPodcastPreloader.preScheduleStream
            val onRatioChanged = AwS565S0100000_3(tab, 296)
            if (LiveTeardownHelper.active) {
                LiveTeardownHelper.execTeardownOrVoid()
            }
            LiveTeardownHelper.active = true
            LiveTeardownHelper.activity = activity
            ServiceLocator.get(IBroadcastService::class.java).initLiveBroadcastContext()
            val earMonitor = ServiceLocator.get(IBroadcastService::class.java).getLiveCoreInitUtil().createEarMonitor(sessionId, stream, false)
            LiveTeardownHelper.earMonitor = earMonitor
            val capture = when {
                earMonitor != null && view != null -> ServiceLocator.get(IBroadcastService::class.java)
                    .getLiveCameraCapture(view, earMonitor, false, true, true)
                    .also { LiveTeardownHelper.cameraCapture = it }
                else -> null
            }
            val paramsListener: GoLiveParamsListener? = when {
                tab != null && earMonitor != null && capture != null -> GoLiveParamsListener(
                    aspectRatio,
                    null,
                    tab,
                    capture,
                    earMonitor,
                    AFwS177S0000000_3.`get$arr$`(168),
                    onRatioChanged
                )
                else -> null
            }
            LiveTeardownHelper.paramsListener = paramsListener
            paramsListener
        } else {
            val stream = StoryPodcastPreloader.preScheduleStream
            LiveParamsFactory.createParams(activity, view, sessionId, stream, aspectRatio, tab, AwS565S0100000_3(tab, 295))
        }
        scene.fragment?.setArguments(bundle)
        scene.bindParams(wq)
        scene.bindTab(tab)
        val tool = HostPageUtil.creativeTool
        val manager = if (tool != null && tool.useSceneFragmentManager()) {
            FragmentManagerProvider.getFragmentManager(tab)
        } else {
            findHostActivity(context)?.supportFragmentManager
        }
        manager?.beginTransaction()?.let {
            it.LJIJ(R.id.o5u, scene.fragment, "LivePreviewTabScene")
            it.LJIIL()
        }
        wq?.let {
            val onCompleted = AwS530S0100000_3(tab, 187)
            it.onCompleted = onCompleted
            it.tab.setOnReady(AwS565S0100000_3(onCompleted, 224))
        }
        scene.fragment?.view?.let {
            HandlerHook.viewPost(it, ARunnableS41S0300000_1(view, callback, scene, 3))
        }
        if (scene.cameraType == 0) {
            AudienceStats.cameraMode = 2
        } else {
            AudienceStats.cameraMode = 1
        }
    }
    TraceLogger.end("LivePreviewTabScene@198f.initLivePreview\$1\$1")
}
