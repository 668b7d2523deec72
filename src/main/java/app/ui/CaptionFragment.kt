/*
 * Shows a title bar with an icon and an optional title text. onCreateView_2 inflates the layout
 * and builds a binding from two required children, throwing if either is missing.
 * onActivityCreated relies on that binding: it registers a back-press handler with the scene,
 * wires the icon click, fills the title from the current state and subscribes to the
 * retention-dialog property while STARTED. onDestroyView dismisses the held subscription, if there
 * is one, before the view is torn down.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import app.ui.click.ActionClickListener
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS587S0100000_25

class CaptionFragment : BaseFragment2<TitleBarState, TitleBarUiAction>() {

    var captionBinding: CaptionBinding? = null
    var subscription: DialogHolder5? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If no scene is found, no back-press handler is registered.
        NavigationUtils2.findScene(this)?.LLLIIIL(this, BackPressHandler18(this, 1))

        captionBinding?.iconView?.let { iconView ->
            ViewUtils.setClickListener(ActionClickListener(this, 0), iconView)
        }
        val state = stateHolder().value
        // A null or empty title hides the text view with GONE, so it takes no space in the layout.
        if (!state.titleContent.isNullOrEmpty()) {
            captionBinding?.textView?.text = state.titleContent
            captionBinding?.textView?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
        } else {
            captionBinding?.textView?.let { ViewUtils.setVisibility(it, View.GONE) }
        }
        bindState(stateHolder(), ShowingRetentionDialogProperty, Lifecycle.State.STARTED, AwS587S0100000_25(this, 64))
    }

    override fun onCreateView_2(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val view = ViewUtils.inflate(inflater, R.layout.l8, container, false)
        // id always holds the view being looked up, so the exception below names the first lookup
        // that failed.
        var id = R.id.be2
        val iconView = ViewBindingUtils.findChildViewById(R.id.be2, view) as TuxIconView?
        if (iconView != null) {
            id = R.id.xdb
            val textView = ViewBindingUtils.findChildViewById(R.id.xdb, view) as TuxTextView?
            if (textView != null) {
                // The inflated root is cast to FrameLayout and passed to the binding twice.
                val root = view as FrameLayout
                captionBinding = CaptionBinding(root, iconView, textView, root)
                return root
            }
        }
        // Example: if be2 is found but xdb is not, id is R.id.xdb and its resource name goes into
        // the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Dismissed before super.onDestroyView, and the field is cleared so a later view does not
        // dismiss it again.
        subscription?.dismiss(null)
        subscription = null
        super.onDestroyView()
    }
}
