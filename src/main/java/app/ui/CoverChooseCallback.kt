/*
 * Bridges the cover-chooser fragment to its host activity through fragment lifecycle callbacks.
 * When an FTCChooseCoverFragment's activity is created, the shared editor's auto start/stop
 * arbiter gets a state update and a runnable is posted on the fragment's view. When that fragment
 * detaches, the edited model is returned in a result intent and the host activity finishes. For
 * any other fragment type, only the superclass behaviour runs.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.SurfaceView
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ftc.pages.FTCChooseCoverFragment
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.io.Serializable
import lambdas.PairRunnable

class CoverChooseCallback(
    val activity: HostActivity,
    val coverFragment: FTCChooseCoverFragment,
    val model: VideoPublishEditModel,
    val previewState: BaseStickerEditor,
    val coverViewProvider: () -> ImageView,
    val surfaceViewProvider: () -> SurfaceView
) : FragmentLifecycleCallbacks2() {

    /**
     * Fails with an exception if the cover view's layout params are null or are not
     * FrameLayout.LayoutParams; the provider is called again when the params are applied, so it
     * must return the same view both times.
     */
    fun applyLayout(offsetTop: Int, width: Int, height: Int) {
        val params = coverViewProvider().layoutParams as FrameLayout.LayoutParams
        params.topMargin = offsetTop
        params.width = width
        params.height = height
        ViewUtils5.setFrameLayoutParams(coverViewProvider(), params)
    }

    override fun onFragmentActivityCreated(
        fm: FragmentManager,
        fragment: Fragment,
        savedInstanceState: Bundle?
    ) {
        super.onFragmentActivityCreated(fm, fragment, savedInstanceState)
        if (fragment is FTCChooseCoverFragment) {
            // Nothing is applied when the editor has no arbiter.
            previewState.autoStartStopArbiter?.let { it.applyState(true, false, false) }
            // No runnable is posted if the fragment has no view yet; otherwise it runs 300 ms
            // later.
            fragment.view?.let { view ->
                HandlerHook.viewPostDelay(
                    view,
                    PairRunnable(fragment, this, 49),
                    300L
                )
            }
        }
    }

    override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentDetached(fm, fragment)
        if (fragment is FTCChooseCoverFragment) {
            val intent = Intent()
            // The cast throws if the model is not Serializable.
            intent.putExtra("KEY_VIDEO_COVER_CHOOSE_RESULT", model as Serializable)
            ArticleModeChecker.putCreativeModelIntoIntent(intent, model.creativeModel)
            // The -1 result code is the value of Activity.RESULT_OK.
            ApiCallHooks.setFragmentResultWithIntent(
                -1, intent, activity,
                CallToken(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOy8YNHe3TXgfoJAAuoI9fqs5eQLUxB+eHyAJNZaLD2Ya4H0bP941xSFBA3vsChzR0Mcpxw=",
                    null
                )
            )
            activity.finish()
        }
    }
}
