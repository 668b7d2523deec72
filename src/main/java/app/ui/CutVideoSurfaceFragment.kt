/*
 * Hosts the video preview surface of the cut screen: it inflates the layout, finds the surface,
 * cover image and container views, and in immersive mode insets the whole scene from the top and
 * bottom. Once the activity exists it fetches view models scoped to the host activity, hides the
 * cover when the cutter state emits, and turns preview events into calls on presenter to pause,
 * start, change speed, change the real path or preview a cut. Resizing goes through
 * pendingWidth/pendingHeight and layoutRunnable, posted on handler, which uses
 * computeVideoLayoutParams to fit the surface. presenter is not set in this class, so every call
 * on it uses a safe call.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoPresenter
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoMultiBottomViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoPreviewViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoSpeedViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.VEVideoCutterViewModel
import com.ss.android.ugc.tiktok.lite.R

class CutVideoSurfaceFragment : BaseScene(), JediViewHost {

    companion object {
        /**
         * Both values are in dp and are only used in immersive mode, where onViewCreated converts
         * them to pixels; the top one is then increased by the status bar height.
         */
        private const val CROP_TOP_MARGIN = 56
        private const val CONTROL_BOTTOM_MARGIN = 270
    }

    /**
     * Until something outside this class sets it, preview events and surface clicks that reach it
     * are dropped.
     */
    var presenter: VECutVideoPresenter? = null

    var videoSurface: SurfaceView? = null

    var coverView: ImageView? = null

    var videoLayout: FrameLayout? = null
    var videoControlLayout: FrameLayout? = null

    // 速度调节viewModel
    var speedViewModel: CutVideoSpeedViewModel? = null

    var cutterViewModel: VEVideoCutterViewModel? = null

    var cutMultiVideoViewModel: CutMultiVideoViewModel? = null

    var videoEditViewModel: VideoEditViewModel? = null

    var cutVideoViewModel: CutVideoViewModel? = null

    var previewViewModel: CutVideoPreviewViewModel? = null

    /**
     * Latest video size read from the presenter's preview data; both stay zero until the first
     * size event, and layoutRunnable does nothing while either is zero.
     */
    var pendingWidth = 0
    var pendingHeight = 0

    /**
     * Carries every post of layoutRunnable, so onDestroyView can cancel a layout that has not run
     * yet.
     */
    val handler = BPEAHandler()

    /**
     * Lays the surface out with zero margins, so the video is fitted to the full height of
     * videoLayout; it depends on onViewCreated having set videoSurface and videoLayout.
     */
    val layoutRunnable = Runnable {
        if (pendingWidth > 0 && pendingHeight > 0) {
            videoSurface!!.layoutParams = computeVideoLayoutParams(pendingWidth, pendingHeight, 0, 0)
        }
    }

    /**
     * Fits a video of the given size inside videoLayout minus the top and bottom margins, keeping
     * its aspect ratio; integer division truncates each result, and a zero width or height would
     * divide by zero, which layoutRunnable avoids by checking both first.
     */
    fun computeVideoLayoutParams(videoWidth: Int, videoHeight: Int, topMargin: Int, bottomMargin: Int): FrameLayout.LayoutParams {
        val layoutHeight = this.videoLayout!!.height - topMargin - bottomMargin
        val layoutWidth = this.videoLayout!!.width
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Narrow videos fill the available height and are centred across the screen width, not the
        // layout width. With a layout height of 1600 px, a 720x1280 video gets width 720*1600/1280
        // = 900 and, on a 1080 px screen, leftMargin (1080-900)/2 = 90.
        if (AspectRatioUtils.isNarrowAspect(videoWidth, videoHeight)) {
            layoutParams.width = videoWidth * layoutHeight / videoHeight
            layoutParams.height = layoutHeight
            layoutParams.leftMargin = (ScreenUtils.getScreenWidth(this.mView.context) - layoutParams.width) / 2
            layoutParams.topMargin = topMargin
        } else {
            layoutParams.width = layoutWidth
            // Other videos fill the layout width and are centred vertically. In a 1080x1920 layout
            // with zero margins, a 1920x1080 video gets height 1080*1080/1920 = 607 and topMargin
            // (1920-607)/2 = 656.
            layoutParams.height = videoHeight * layoutWidth / videoWidth
            layoutParams.leftMargin = 0
            layoutParams.topMargin = topMargin + (layoutHeight - layoutParams.height) / 2
            // A video taller than the available height would give a negative centring offset, so
            // the top margin is clamped to 0.
            if (layoutParams.topMargin < 0) {
                layoutParams.topMargin = 0
            }
        }
        // Copies the left margin into the start margin so that both margin properties carry the
        // same value.
        layoutParams.marginStart = layoutParams.leftMargin
        return layoutParams
    }

    fun getVideoSurfaceOrNull(): SurfaceView? {
        return this.videoSurface
    }

    /**
     * Returns half of the screen width after subtracting 32 dp, plus a dimension resource, as a
     * float. For example, a 1080 px screen at density 3 gives (1080-96)/2 = 492 px before the
     * resource is added.
     */
    fun computeSideMargin(screenWidth: Int): Float {
        val context = videoLayout!!.context
        return ((screenWidth - DimensionConverter.dpToPx(32F, context).toInt()) / 2 + context.resources.getDimensionPixelSize(
            R.dimen.abn
        )).toFloat()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ViewUtils2.inflate(inflater, R.layout.es7, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes a pending layoutRunnable so it cannot run against the views after they are torn
        // down.
        handler.removeCallbacks(layoutRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        videoSurface = requireViewById(R.id.videoSurface) as SurfaceView

        coverView = requireViewById(R.id.kr_) as ImageView

        videoLayout = requireViewById(R.id.video_layout) as FrameLayout
        videoControlLayout = requireViewById(R.id.video_control_layout) as FrameLayout

        cutVideoViewModel = SceneViewModelProviders.of(mActivity as HostActivity).get(CutVideoViewModel::class.java)
        // In immersive mode the scene's own root view is inset: the top margin is the dp constant
        // plus the status bar height, and the bottom margin is the other dp constant.
        if (cutVideoViewModel!!.isImmersiveMode()) {
            val marginLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            marginLayoutParams.topMargin =
                DimensionConverter.dpToPx(
                    CROP_TOP_MARGIN.toFloat(),
                    requireActivity()
                ).toInt()
            marginLayoutParams.topMargin +=
                ScreenUtils.getStatusBarHeight(mActivity)
            marginLayoutParams.bottomMargin =
                DimensionConverter.dpToPx(
                    CONTROL_BOTTOM_MARGIN.toFloat(),
                    requireActivity()
                ).toInt()
            ViewUtils2.applyLayoutParams(view, marginLayoutParams)
        }

    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view models come from the host activity rather than this scene, some through
        // ViewModelProviders and some through SceneViewModelProviders.
        cutMultiVideoViewModel = ViewModelProviders.of(mActivity as HostActivity).get(CutMultiVideoViewModel::class.java)
        videoEditViewModel = ViewModelProviders.of(mActivity as HostActivity).get(VideoEditViewModel::class.java)
        cutterViewModel = ViewModelProviders.of(mActivity as HostActivity).get(VEVideoCutterViewModel::class.java)
        previewViewModel = SceneViewModelProviders.of(mActivity as HostActivity).get(CutVideoPreviewViewModel::class.java)
        SceneViewModelProviders.of(mActivity as HostActivity).get(CutVideoMultiBottomViewModel::class.java)
        speedViewModel = SceneViewModelProviders.of(mActivity as HostActivity).get(CutVideoSpeedViewModel::class.java)

        // Any emission hides the cover, whatever the state value is, so the cover stays visible
        // only until the cutter reports its first state.
        cutterViewModel!!.state.observe(this, Observer {
            coverView!!.visibility = View.GONE
        })

        subscribeEvent(
            previewViewModel!!,
            CutVideoPreviewState::previewEventA,
            SubscribeConfig()
        ) {
            // If the presenter or its preview data is null, the previous pending size is kept; the
            // layout is always posted rather than applied inline.
            presenter?.getPreviewData()?.apply {
                pendingWidth = width
                pendingHeight = height
            }
            handler.post(layoutRunnable)
        }

        selectNonNullSubscribe(
            previewViewModel!!,
            CutVideoPreviewState::previewEventB,
            SubscribeConfig()
        ) {
            // A blocking event pauses playback; a non-blocking event resumes it.
            if (it.isBlocking) {
                presenter?.pauseVideo()
            } else {
                presenter?.startVideo()
            }
        }

        subscribeEvent(
            previewViewModel!!,
            CutVideoPreviewState::previewEventC,
            SubscribeConfig()
        ) {
            presenter?.setVideoSpeed(it)
        }

        subscribeEvent(
            previewViewModel!!,
            CutVideoPreviewState::previewEventD,
            SubscribeConfig()
        ) {
            presenter?.setRealVideoPath(it.path)
        }

        // The event carrying a pair is only subscribed when the new video pipeline flag is on; its
        // two values are passed with true and null.
        if (cutVideoViewModel!!.getPipelineConfig().battleUserInfo.newVideoPipelineExtraModel.isNewVideoPipelineEnabled) {
            subscribeEvent(
                previewViewModel!!,
                CutVideoPreviewState::previewEventE,
                SubscribeConfig()
            ) {
                presenter?.previewCutVideo(true, it.first, it.second, null)
            }
        }

        // Outside immersive mode the surface is sized from the first segment, passing its shorter
        // side first and its longer side second, whatever the segment's orientation.
        if (!cutVideoViewModel!!.isImmersiveMode()) {
            if (videoEditViewModel!!.hasValidSegment()) {
                val segment: VideoSegment = ListProtector.get(videoEditViewModel!!.getSegmentList(), 0)
                val minWidth = Math.min(segment.width, segment.height)
                val maxWidth = Math.max(segment.width, segment.height)
                DefaultSceneAdaptation.adjustSurfaceSize(minWidth, maxWidth, getVideoSurfaceOrNull())
            }
        } else {
            // computeVideoLayoutParams reads videoLayout's height and width, which are zero until
            // the first layout pass; posting through the view waits for that pass before posting
            // the resize.
            HandlerHook.viewPost(videoLayout!!, Runnable {
                handler.post(layoutRunnable)
            })
        }

        // A tap on the surface toggles playback based on the presenter's current playing state.
        ViewUtils2.setSurfaceClickListener(getVideoSurfaceOrNull(), View.OnClickListener {
            presenter?.let { presenter ->
                if (presenter.isPlaying) {
                    presenter.pauseVideo()
                } else {
                    presenter.startVideo()
                }
            }
        })
    }

}
