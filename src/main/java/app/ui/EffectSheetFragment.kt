/*
 * Shows or hides a loading view and a list view from three observed boolean states, and sends a
 * retry action when the loading view is tapped. onCreateView inflates the layout and looks up both
 * views, and onViewCreated relies on them.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R

class EffectSheetFragment : BaseFragment2<LoadingStates, LoadingActions>() {
    @JvmField
    var loadingView: View? = null
    @JvmField
    var listView: StatusView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        stateHolder().observeState(IsLoadingProperty, Lifecycle.State.STARTED) {
            it ?: return@observeState
            // 0 shows the view and 8 hides it (VISIBLE and GONE).
            ViewUtils.setVisibility(if (it) 0 else 8, loadingView)
        }

        stateHolder().observeState(IsSuccessProperty, Lifecycle.State.STARTED) {
            it ?: return@observeState
            // Success and empty both drive listView, so the latest emission of either decides
            // whether it is shown.
            ViewUtils.setVisibility(if (it) 0 else 8, listView)
        }

        stateHolder().observeState(IsEmptyProperty, Lifecycle.State.STARTED) {
            it ?: return@observeState
            ViewUtils.setVisibility(if (it) 0 else 8, listView)
        }

        loadingView?.let {
            ViewUtils.setOnClickListener(View.OnClickListener { sendAction(LoadingActions.BTN_LOADING_RETRY_CLICK) }, it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val view = ViewUtils.inflate(inflater, R.layout.c4d, container, false) as ViewGroup
        loadingView = view.findViewById(R.id.sql)
        listView = view.findViewById(R.id.n3s)
        return view
    }
}
