/*
 * Shows the confirm hint bar. onCreateView inflates the layout and wires both of its buttons to
 * onConfirm, or returns an empty FrameLayout when canvas style is off. onViewCreated then ties the
 * root's clickability to enableTouchEvent and, when the curve flag is on, adds padding to the two
 * buttons.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R
import unnamed.CurveFeatureFlags

internal class ConfirmHintFragment : BaseFragment2<ConfirmBottomStates, ConfirmCallbacks>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState(stateFlow(), ConfirmBottomStates::enableTouchEvent, Lifecycle.State.STARTED) {
            // When enableTouchEvent is false the root stops being clickable, so it no longer takes
            // touches itself.
            requireView().isClickable = it
        }
        // The safe calls skip any button that is not found, as with the empty fallback view; the
        // start button gets 24dp end padding and the end button gets 37dp start padding.
        if (CurveFeatureFlags.isEnabled()) {
            val startButton: View? = findViewById(R.id.ykb)
            startButton?.setPaddingCompatInfinitel(end = 24.dp.size)
            val endButton: View? = findViewById(R.id.zfq)
            endButton?.setPaddingCompatInfinitel(start = 37.dp.size)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        if (!CanvasStyleHelper.isCanvasStyleEnabled()) {
            return FrameLayout(requireSceneContext())
        }
        return (inflater.inflate(
            R.layout.c1v,
            container,
            false
        ) as ViewGroup).apply {
            // Both buttons trigger the same onConfirm callback.
            findViewById<View>(R.id.ykb)?.setOnClickListener {
                callbacks.onConfirm()
            }

            findViewById<View>(R.id.zfq)?.setOnClickListener {
                callbacks.onConfirm()
            }
        }
    }
}
