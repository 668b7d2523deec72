/*
 * Shows a non-cancelable dialog built from a hint page message and turns button presses into route
 * navigation or a callback. The buttons are the message's children of type button, or one default
 * button when there are none. A pressed button that has a route opens that route with the given
 * params; otherwise the button's action is passed to onClick.
 */
package app.ui

import android.content.Context
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.component.verify.pin.model.HintPageChildren
import com.ss.android.ugc.aweme.component.verify.pin.model.HintPageMsg
import com.ss.android.ugc.tiktok.lite.R

object HintDisplay {

    fun openRoute(context: Context, route: String?, params: List<Pair<String, String>>?) {
        // Null or empty routes are ignored, and each param pair is added to the route before it
        // opens.
        if (!route.isNullOrEmpty()) {
            SmartRouter.buildRoute(context, route).also { builder ->
                params?.forEach { param ->
                    builder.withParam(param.first, param.second)
                }
            }.open()
        }
    }

    fun showHint(
        context: Context?,
        hintPageMsg: HintPageMsg?,
        params: List<Pair<String, String>>? = null,
        onClick: ((String?) -> Unit)? = null
    ) {
        // Nothing is shown unless there is a context and the message's isValid() returns true.
        if (null == context || hintPageMsg?.isValid() != true) {
            return
        }
        val buttons = mutableListOf<HintPageChildren>()
        buttons.addAll(hintPageMsg.children?.filter { subItem ->
            subItem.type == "button"
        } ?: emptyList<HintPageChildren>())
        // Fall back to a single default button when the message defines none
        if (buttons.isEmpty()) {
            buttons.add(
                HintPageChildren(
                    "button",
                    ResourceUtils5.getStringRes(R.string.q5o),
                    null,
                    null
                )
            )
        }
        AlertDialogBuilder(context).apply {
            setTitle(hintPageMsg.title)
            cancelable = false
            setMessage(hintPageMsg.desc)
            DialogActionBinder.bindActions(this) { index ->
                val item = buttons.getOrNull(index) ?: return@bindActions
                val route = item.route
                if (!route.isNullOrEmpty()) {
                    HintDisplay.openRoute(context, route, params)
                } else {
                    onClick?.invoke(item.action)
                }
            }
        }.also {
            DialogShower(it).show()
        }
    }
}
