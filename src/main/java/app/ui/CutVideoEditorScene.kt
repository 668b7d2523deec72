/*
 * Builds the cut-video editing screen from three child scenes (edit, config fragment, list) inside
 * a group scene. When the host activity is created it fetches or creates activity-scoped view
 * models, shows the children, checks the selected segments against the 60000 ms long-video limit
 * and reports the segment list. The children are lazy, so the same instances are shown from
 * onViewCreated and onActivityCreated.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoPresenter
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoEditViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoListViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoMultiBottomViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoPreviewViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.VEVideoCutterViewModel
import com.ss.android.ugc.tiktok.lite.R

class CutVideoEditorScene : PhotoModeGroupScene(),
    JediSubscriber {

    var sceneHelper: CutVideoSceneHelper? = null

    var videoEditViewModel: VideoEditViewModel? = null

    var previewViewModel: CutVideoPreviewViewModel? = null

    var presenter: VECutVideoPresenter? = null

    /**
     * Created on first access; getVideoEditFragment hands out this same instance, so
     * checkLongVideoDuration reads the view that is actually shown.
     */
    private val configViewModel: VideoEditFragment by lazy {
        VideoEditFragment()
    }

    private val listScene: CutVideoListScene by lazy {
        CutVideoListScene()
    }

    private val editScene: CutVideoEditScene by lazy {
        CutVideoEditScene()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        videoEditViewModel =
            ViewModelProviders.of(mActivity as HostActivity).get(VideoEditViewModel::class.java)
        // The result is dropped; the call only makes sure this view model exists in the activity
        // scope, where other scenes can share it.
        ViewModelProviders.of(mActivity as HostActivity).get(VEVideoCutterViewModel::class.java)
        previewViewModel = ViewModelLookup3.forHost(mActivity as HostActivity)
            .get(CutVideoPreviewViewModel::class.java)

        show(editScene)
        show(configViewModel)
        show(listScene)

        checkLongVideoDuration()

        ClipEventTracker.reportSegments(videoEditViewModel!!.getSegmentList())

    }

    fun checkLongVideoDuration() {
        // Returns early when the gate is off; the next check also stops when long videos are
        // disallowed and the edit view's maximum cut is already at least 60000 ms.
        if (!FeatureGate56.isEnabled(true)) return
        if (!LongVideoSetting.isLongVideoAllowed() &&
            getVideoEditFragment().getEditView().maxCutDuration >= 60000L
        ) return
        // Total length of all selected segments, in milliseconds
        val duration = videoEditViewModel!!.contextLiveData.value?.videoSegmentList?.map {
            it.duration
        }?.sum() ?: return
        // Strictly greater, so a total of exactly 60000 ms posts nothing.
        if (duration > 60000L) {
            HandlerHook.viewPost(getVideoEditFragment().getEditView(), Runnable {

            })
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup? {
        // Each lookup creates its view model in the activity scope if absent; the results are not
        // kept here.
        ViewModelLookup3.forHost(mActivity as HostActivity).get(CutVideoViewModel::class.java)
        ViewModelLookup3.forHost(mActivity as HostActivity).get(CutVideoListViewModel::class.java)
        ViewModelLookup3.forHost(mActivity as HostActivity).get(CutVideoMultiBottomViewModel::class.java)
        ViewModelLookup3.forHost(mActivity as HostActivity).get(CutVideoEditViewModel::class.java)

        val rootView =
            ViewUtils.inflate(inflater, R.layout.es6, container, false)

        return rootView as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        show(editScene)
        show(configViewModel)
        show(listScene)
    }

    fun getVideoEditFragment(): VideoEditFragment {
        return configViewModel
    }


}
