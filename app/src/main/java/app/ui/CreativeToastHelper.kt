package app.ui

import android.content.Context
import android.view.View
import android.widget.Toast
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder

/**
 * Shows the creation tools' toasts; the code names the toast for tracking.
 */
object CreativeToastHelper {
    @JvmStatic
    fun show(context: Context, code: Int, builder: CreativeToastBuilder) {
        Toast.makeText(context, builder.messageResId, Toast.LENGTH_SHORT).show()
    }

    /** Shows the toast from the context of the view that it belongs to. */
    @JvmStatic
    fun showOnView(anchor: View, code: Int, builder: CreativeToastBuilder) = show(anchor.context, code, builder)
}
