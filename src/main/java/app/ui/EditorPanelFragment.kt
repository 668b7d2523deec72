/*
 * Editor panel with a progress seek bar. It inflates one of two layouts depending on a cloud audio
 * check and forwards seek bar gestures to the editor session as panel actions. It also reacts to
 * state selectors while at least STARTED: four only bring the panel view to the front, and one
 * copies showProgress onto the seek bar. The seek bar reference is cached and reset in
 * onCreateView, so each new view looks it up again.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar

import androidx.lifecycle.Lifecycle

import com.ss.android.ugc.tiktok.lite.R

class EditorPanelFragment(
    args: DiContainer
) : BaseEditorFragment<VolumePanelSceneState, VolumePanelAction>(args) {

    var container: LinearLayout? = null
    var seekBarView: NewProgressSeekBar? = null
    /**
     * Evaluated once per fragment instance, so the layout choice stays the same when the view is
     * recreated.
     */
    private val flag: Boolean by lazy { ShortVideoConfig.checkCloudAudioStatus() }

    /**
     * The view is looked up once per created view and then cached. requireView throws if there is no view yet or
     * the view is gone.
     */
    val getSeekBarView: NewProgressSeekBar?
        get() {
            val view = requireView()
            if (seekBarView == null) {
                seekBarView = view.findViewById(R.id.tvu)
            }
            return seekBarView
        }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // While the seek bar intercepts touches, the container is disabled and asked not to
        // intercept, and it is re-enabled on release; requireNotNull throws if container is still
        // null.
        getSeekBarView?.setInterceTouchEventCallBack {
            requireNotNull(container).isEnabled = !it
            requireNotNull(container).requestDisallowInterceptTouchEvent(it)
        }
        val bar = getSeekBarView
        if (bar != null) {
            val listener: SeekBar.OnSeekBarChangeListener = object : SeekBarProgressListener() {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    i: Int,
                    fromUser: Boolean
                ) {
                    // Only user drags are forwarded, so progress set from code is not sent to the
                    // session.
                    if (fromUser) {
                        getEditorSession().handleAction(EditorPanelAction.OnProgressChanged(i))
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    getEditorSession().handleAction(EditorPanelAction.OnStartTrackingTouch)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // A null seek bar sends a cancel instead of a stop, because there is no
                    // progress to read.
                    if (seekBar != null) {
                        getEditorSession().handleAction(EditorPanelAction.OnStopTrackingTouch(seekBar.progress))
                    } else {
                        getEditorSession().handleAction(EditorPanelAction.OnCancelTrackingTouch)
                    }
                }
            }
            // The wrapper is used only when ListenerWrapConfig.enabled is set.
            bar.setOnSeekBarChangeListener(
                if (ListenerWrapConfig.enabled) WrappedSeekBarChangeListener(listener) else listener
            )
        }
        observe(
            flow = stateFlow,
            selector = PanelShowSelector,
            minActiveState = Lifecycle.State.STARTED
        ) {
            requireView().bringToFront()
        }
        observe(
            flow = stateFlow,
            selector = PanelResumeSelector,
            minActiveState = Lifecycle.State.STARTED
        ) {
            requireView().bringToFront()
        }
        observe(
            flow = stateFlow,
            selector = PanelRefreshSelector,
            minActiveState = Lifecycle.State.STARTED
        ) {
            requireView().bringToFront()
        }
        observe(
            flow = stateFlow,
            selector = PanelItemsSelector,
            minActiveState = Lifecycle.State.STARTED
        ) { list ->
            if (list.isNotEmpty()) {
                requireView().bringToFront()
            }
        }
        observe(
            flow = stateFlow,
            selector = ProgressVisibilitySelector,
            minActiveState = Lifecycle.State.STARTED
        ) {
            getSeekBarView?.showProgress = it.showProgress
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): ViewGroup? {
        // Clearing the cache makes getSeekBarView search the new view instead of returning a bar
        // from a destroyed one.
        seekBarView = null
        return ViewUtils2.inflate(
            inflater,
            if (flag) R.layout.c4p else R.layout.c4o,
            group,
            false
        ) as ViewGroup
    }
}
