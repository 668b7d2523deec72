/*
 * Shows the comment image edit top bar. It inflates its layout, wires the back button to the back
 * action, and wires the delete button to the delete action unless settings hide that button. From
 * onActivityCreated, the root view's visibility follows the view state's visible flag, and changes
 * are applied only while the lifecycle is at least STARTED.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R

class CommentImageEditFragment : BaseSlotFragment<CommentImageEditTopBarViewStates, CommentImageEditTopBarActions>() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Maps visible true to VISIBLE and false to GONE on the whole root view, so hide and show
        // in the presenter reach the screen through this subscription.
        selectSubscribe(
            viewStateStore(),
            CommentImageEditTopBarViewStates::visible,
            Lifecycle.State.STARTED,
        ) { visible ->
            ViewUtils.setVisibility(if (visible) View.VISIBLE else View.GONE, requireView())
        }
    }

    override fun onCreateView_2(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return ViewUtils.inflate(inflater, R.layout.ev6, container, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val backBtn = requireViewById(R.id.bdx)
        ViewUtils.setClickListener(View.OnClickListener { actions.backAction() }, backBtn)

        // When the setting hides it, the delete button gets no click listener, so deleteAction
        // cannot be triggered from this view.
        if (DeleteButtonSettings.isHidden()) {
            ViewUtils.setVisibility(View.GONE, requireViewById(R.id.f9e))
        } else {
            val doneBtn = requireViewById(R.id.f9e)
            if (doneBtn != null) {
                ViewUtils.setClickListener(View.OnClickListener { actions.deleteAction() }, doneBtn)
                ViewUtils.setVisibility(View.VISIBLE, doneBtn)
            }
        }
    }
}
