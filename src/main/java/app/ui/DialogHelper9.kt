/*
 * Turns server-provided dialog data into an AlertDialogBuilder and carries out a button's action.
 * buildDialog returns null when context or info is missing. Otherwise it copies only the fields
 * that are set, wrapping the title and message remoteText as SpannableText. applyAction updates
 * the flag, opens the action's route and then logs its event name.
 */
package app.ui

import android.content.Context
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.profile.platform.base.data.DialogButtonAction
import com.ss.android.ugc.profile.platform.base.data.DialogInfo

object DialogHelper9 {
    @JvmStatic
    fun applyAction(actionFlag: ActionFlag, context: Context, action: DialogButtonAction?, flag: Boolean?) {
        // Each null argument or field is skipped, leaving existing state as it was, so a null
        // action only updates the flag.
        if (flag != null) {
            actionFlag.flag = flag
        }
        if (action != null) {
            val route = action.route
            if (route != null) {
                SmartRouter.buildRoute(context, route).open()
            }
            val eventName = action.eventName
            if (eventName != null) {
                EventLogger13.onEventV3(eventName)
            }
        }
    }

    @JvmStatic
    fun buildDialog(context: Context?, info: DialogInfo?): AlertDialogBuilder? {
        if (context == null) {
            return null
        }
        if (info != null) {
            val builder = AlertDialogBuilder(context)
            val cancel = info.cancelOnTouchOutside
            if (cancel != null) {
                builder.cancelOnTouchOutside = cancel
            }
            val title = info.title
            if (title != null) {
                builder.setTitle2(SpannableText(title.remoteText))
            }
            val message = info.message
            if (message != null) {
                builder.setMessage(SpannableText(message.remoteText))
            }
            val buttons = info.buttons
            if (buttons != null) {
                val groupVariant = info.groupVariant
                // Only groupVariant 1 gets the grouped button layout; any other value, such as 0,
                // 2 or null, falls back to the plain button list.
                if (groupVariant != null && groupVariant.toInt() == 1) {
                    DialogActionBinder.addButtonGroup(builder, ButtonGroupAction(context, buttons, 79))
                } else {
                    DialogUtils.addButtons(
                        builder,
                        ButtonListAction(buttons, info, context, 8)
                    )
                }
            }
            return builder
        }
        return null
    }
}
