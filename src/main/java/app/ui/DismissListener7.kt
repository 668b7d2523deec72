package app.ui

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.ss.android.ugc.aweme.ecommerce.search.vision.PhotoSearchBaseVM
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams
import kotlin.jvm.internal.AwS571S0100000_9

// Dismiss listener shared by several dialogs; [kind] selects the behaviour.
class DismissListener7(
    var context: Any?,
    var host: Any?,
    var callback: Any?,
    val kind: Int
) : DialogInterface.OnDismissListener {

    /**
     * Each handler takes the listener and casts its untyped fields to the types its kind needs, so
     * a field of another type throws ClassCastException.
     */
    companion object {
        fun onDismiss0(l: DismissListener7, dialog: DialogInterface) {
            // If the flag held in callback is true, nothing is tracked; otherwise the view model
            // in context, when not null, logs a click event.
            if ((l.callback as BooleanHolder).element) {
                return
            }
            (l.context as PhotoSearchBaseVM?)?.trackEvent(
                "photo_search_guideto_visual_click",
                AwS571S0100000_9(l.host as PhotoSearchEnterParams, 443)
            )
        }

        /**
         * The optional callback runs first; setBlockMediaPlay is called with false only when an
         * activity is found for context.
         */
        fun onDismiss1(l: DismissListener7, dialog: DialogInterface) {
            (l.callback as (() -> Unit)?)?.invoke()
            ActivityResolver2.findActivity(l.context as Context?)?.let { host ->
                RecommendWordsFeedback.setBlockMediaPlay(l.host as View, false, host)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Any kind other than 0 or 1 makes dismissal do nothing.
        when (kind) {
            0 -> onDismiss0(this, dialog)
            1 -> onDismiss1(this, dialog)
        }
    }
}
