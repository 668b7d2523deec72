/*
 * Opens popup button targets through SmartRouter and shows a text sheet that cannot be cancelled,
 * whose buttons are handled by the bound listener. The callback receives the content's trackingId
 * when there is no URL, or when building or opening the route throws. Otherwise the callback is
 * handed to RouteOpenCallback.
 */
package app.ui

import android.content.Context
import com.bytedance.pipo.verify.base.model.response.PopupContent
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS118S0400000_29

object PopupRouter {

    fun openRoute(
        ctx: Context,
        content: PopupContent,
        extraParams: List<Pair<String, String>>?,
        callback: Function1<String?, Unit>?
    ) {
        // Validate URL
        if (content.url.isNullOrEmpty()) {
            callback?.invoke(content.trackingId)
            return
        }

        try {
            val routeBuilder = SmartRouter.buildRoute(ctx, content.url)

            extraParams?.let { params ->
                for (pair in params) {
                    // Extra pairs are applied in list order, before disable_hint_msg is set.
                    routeBuilder.withParam(pair.first, pair.second)
                }
            }

            routeBuilder.withParam("disable_hint_msg", true)

            routeBuilder.open(112233, RouteOpenCallback(callback, content))

        } catch (t: Throwable) {
            CrashReporter.report(t)
            callback?.invoke(content.trackingId)
        }
    }

    fun showDialog(
        ctx: Context?,
        title: String?,
        content: String?,
        buttons: List<PopupContent>?,
        extraParams: List<Pair<String, String>>?,
        callback: Function1<String?, Unit>?
    ) {
        // Needs a context and at least a title or a message; for example, a null title with
        // content "" returns without a dialog.
        if (ctx == null || (title.isNullOrEmpty() && content.isNullOrEmpty())) return

        val buttonList = ArrayList<PopupContent>().apply {
            buttons?.let { addAll(it) }

            // Default button if empty
            if (isEmpty()) {
                // A null or empty button list gets one default entry, with "button" as its first
                // argument and a string resource as its label.
                add(PopupContent("button", StringProvider3.getStringRes(R.string.q5o), null, null))
            }
        }

        // Build the dialog
        val dialogBuilder = TextSheetBuilder(ctx)
        dialogBuilder.setTitle2(title)
        dialogBuilder.cancelable = false
        dialogBuilder.setMessage(content)
        DialogUtils.bind(dialogBuilder, AwS118S0400000_29(buttonList, ctx, extraParams, callback, 5))

        TextSheetDialog(dialogBuilder).show()
    }
}
