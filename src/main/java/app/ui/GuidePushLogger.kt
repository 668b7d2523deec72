/*
 * Builds and sends one analytics event for the out-push guide panel from a GuideOutPushParam plus
 * optional per-call values. enter_from, trigger and pop_up_type are always set. The other keys are
 * added only when their condition holds: a non-empty enterMethod, a dm trigger, a non-null
 * argument or a specific event name. The finished map goes to EventTracker.trackEventAll under the
 * given event name.
 */
package app.ui

import com.ss.android.ugc.aweme.setting.serverpush.model.PushSettings

object GuidePushLogger {

    fun logEvent(
        param: GuideOutPushParam,
        push: PushSettings? = null,
        pushEveryOne: Boolean = false,
        isDmFirst: Boolean = false,
        event: String,
        paneltype: String? = null,
        actionType: String? = null,
        status: String? = null,
        showTime: Long? = -1L
    ) {
        val paramsBuilder = ParamsBuilder()
            .putString("enter_from", param.enterFrom)
        if (param.enterMethod.isNotEmpty()) {
            paramsBuilder.putString("enter_method", param.enterMethod)
        }
        paramsBuilder.putString("trigger", param.trigger)
        // Four panel types collapse to pop_up_type expanded; any other value, for example normal
        // or toggle, is logged as the raw panelType.
        when (param.panelType) {
            "new_ui_friends" -> {
                paramsBuilder.putString("pop_up_type", "expanded")
            }
            "new_ui_settings" -> {
                paramsBuilder.putString("pop_up_type", "expanded")
            }
            "new_ui_search" -> {
                paramsBuilder.putString("pop_up_type", "expanded")
            }
            "interaction" -> {
                paramsBuilder.putString("pop_up_type", "expanded")
            }
            else -> paramsBuilder.putString("pop_up_type",param.panelType)
        }
        // pushScope stays null for panel types other than normal, only_interaction and
        // only_friends. For the two only_ types, pushEveryOne widens the scope to everyone; for
        // example, only_friends with pushEveryOne false gives friends.
        var pushScope: String? = null
        val diff = StringBuilder()
        when (param.panelType) {
            "normal" -> {
                pushScope = "everyone"
            }
            "only_interaction" -> {
                pushScope = if (pushEveryOne) "everyone" else "interaction"
            }
            "only_friends" -> {
                pushScope = if (pushEveryOne) "everyone" else "friends"
            }
            "toggle" -> {
                if (push?.diggPush == 0) {
                    diff.append("likes")
                }
                if (diff.isNotEmpty()) {
                    diff.append(",")
                }
                if (push?.commentPush == 0) {
                    diff.append("comments")
                }
                if (diff.isNotEmpty()) {
                    diff.append(",")
                }
                if (push?.followPush == 0) {
                    diff.append("new_followers")
                }
                if (diff.isNotEmpty()) {
                    diff.append(",")
                }
                if (push?.mentionPush == 0) {
                    diff.append("mentions")
                }
            }
        }

        // is_dm_first is logged as 1 or 0 only when the trigger is dm.
        if (param.trigger == "dm") {
            paramsBuilder.putInt("is_dm_first", if (isDmFirst) 1 else 0)
        }
        actionType?.let {
            paramsBuilder.putString("action_type", actionType)
        }
        // push_scope is written only for the confirm action, so any other action_type, or none,
        // logs no scope even when pushScope is set.
        if (pushScope != null) {
            if (actionType == "confirm") {
                paramsBuilder.putString("push_scope", pushScope)
            }
        }
        // The paneltype argument, not param.panelType, supplies is_expand.
        paneltype?.let {
            paramsBuilder.putString("is_expand", it)
        }
        status?.let {
            paramsBuilder.putString("to_status", it)
        }
        // show2click_timestamp needs both the click event and a non-negative value, so the default
        // -1 or a null leaves it out.
        showTime?.let {
            if (event == "click_push_permission_pop_up" && it >= 0L) {
                paramsBuilder.putLong("show2click_timestamp", it)
            }
        }
        if(event == "show_push_permission_pop_up") {
            paramsBuilder.putString("inbox_popup_location", param.location)
        }
        EventTracker.trackEventAll(event, paramsBuilder.params)
    }
}
