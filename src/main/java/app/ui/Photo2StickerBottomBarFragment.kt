/*
 * Fragment that inflates a bar layout and makes icon be7 finish the host activity when clicked.
 * Once the activity exists, the root view's visibility and the icon's visibility each follow a
 * boolean property of the state flow, observed while started.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle

import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

class Photo2StickerBottomBarFragment :
    BaseFragment<TopBarViewStates, Photo2StickerTopBarActions>() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A null value counts as false, so the whole bar stays hidden until the state says
        // otherwise.
        observe(stateFlow(), VisibleProperty, Lifecycle.State.STARTED) { visible: Boolean? ->
            view?.visibility = if (visible == true) View.VISIBLE else View.GONE
        }
        observe(stateFlow(), ShowBackArrowProperty, Lifecycle.State.STARTED) { show: Boolean? ->
            requireViewById<View>(R.id.be7).visibility = if (show == true) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflateView(R.layout.qp, container, false) as ViewGroup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireViewById<TuxIconView>(R.id.be7)
            .presetClickListener {
                activity?.finish()
            }
        // Hides view on8 once at creation; nothing in this fragment shows it again.
        setViewVisibility(View.GONE, requireViewById(R.id.on8))
    }
}
