/*
 * Shows or hides the HDR cover image in response to scene events. The layout is inflated in
 * onCreateView, and onActivityCreated, which runs after the view exists, looks up the image view
 * and binds coverShowEvent to making it visible and coverHideEvent to making it gone.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ss.android.ugc.tiktok.lite.R

class HdrCoverFragment : BaseBindFragment<HDRCameraModeStates, HDRCameraModeViewActions>() {

    var coverImageView: ImageView? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        coverImageView = requireViewById(R.id.euh) as ImageView

        bindState(stateHolder, HDRCameraModeStates::coverShowEvent) {
            coverImageView?.visibility = View.VISIBLE
        }
        bindState(stateHolder, HDRCameraModeStates::coverHideEvent) {
            coverImageView?.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return ViewUtils2.inflate(inflater, R.layout.euw, container, false) as ViewGroup
    }
}
