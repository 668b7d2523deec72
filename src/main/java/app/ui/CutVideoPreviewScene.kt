/*
 * Hosts the cut-video preview and the edit config fragment as child scenes, both pinned to the
 * bottom of their frame. On activity creation it caches the cut, preview and multi-video view
 * models and sets each child view's gravity to bottom. It then posts a callback so the scene
 * helper is told the edit fragment is shown once the queued message runs. When the cut view
 * model's pipeline state enables the new video pipeline, a layout listener is attached to the root
 * view's tree observer.
 */
package app.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProviders

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoPresenter
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoPreviewViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import com.ss.android.ugc.tiktok.lite.R

class CutVideoPreviewScene : PhotoModeGroupScene(), JediSubscriber {

    var sceneHelper: CutVideoSceneHelper? = null

    var presenter: VECutVideoPresenter? = null
    var previewViewModel: CutVideoPreviewViewModel? = null

    /**
     * Built lazily by a factory that receives this scene; the same instance is positioned in
     * onActivityCreated and shown in onViewCreated.
     */
    private val previewScene: CutVideoPreviewSceneInterface by lazy {
        VESceneV2DI.createPreviewSceneByMagicUseCase(this)
    }

    var cutViewModel: CutVideoViewModel? = null

    var multiVideoViewModel: CutMultiVideoViewModel? = null


    private val configViewModel: VideoEditFragment by lazy {
        VideoEditFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        cutViewModel = ViewModelLookup3.forHost(mActivity as HostActivity)
            .get(CutVideoViewModel::class.java)
        ViewModelProviders.of(mActivity as HostActivity).get(VideoEditViewModel::class.java)
        previewViewModel = ViewModelLookup3.forHost(mActivity as HostActivity)
            .get(CutVideoPreviewViewModel::class.java)
        multiVideoViewModel = ViewModelProviders.of(mActivity as HostActivity)
            .get(CutMultiVideoViewModel::class.java)

        // The cast requires the child view to sit in a FrameLayout; any other params type throws
        // ClassCastException.
        var layoutParams = previewScene.mView.layoutParams as FrameLayout.LayoutParams
        layoutParams.apply {
            this.gravity = Gravity.BOTTOM
        }
        ViewUtils.setLayoutParams(previewScene.mView, layoutParams)

        layoutParams = getVideoEditFragment().mView.layoutParams as FrameLayout.LayoutParams
        layoutParams.apply {
            this.gravity = Gravity.BOTTOM
        }
        ViewUtils.setLayoutParams(getVideoEditFragment().mView, layoutParams)

        // Posting defers the helper call until the view's message queue reaches it; a null
        // sceneHelper makes the callback do nothing.
        HandlerHook.viewPost(getVideoEditFragment().mView, Runnable {
            sceneHelper?.onVideoEditFragmentShow(getVideoEditFragment())
        })
        // The non-null assertion relies on cutViewModel being assigned at the start of this
        // method.
        val viewModel = cutViewModel!!
        val newVideoPipelineState = viewModel.pipelineState()
        if (newVideoPipelineState.battleUserInfo.newVideoPipelineExtraModel.isNewVideoPipelineEnabled) {
            ViewUtils.addLayoutListener(
                mView.viewTreeObserver,
                DraftSizeLayoutListener(this, 8)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return ViewUtils.inflate(
            inflater,
            R.layout.es_,
            container,
            false
        ) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        show(previewScene)
        show(getVideoEditFragment())
    }

    /**
     * Returns the lazily built fragment, so every call and the shown child refer to the same
     * object.
     */
    fun getVideoEditFragment(): VideoEditFragment {
        return configViewModel
    }

}
