/*
 * Sends aimoji popup analytics events with fixed or derived parameters, all through trackEventAll,
 * which hands the event name and parameter map to EventTracker.logEvent.
 */
package app.ui

const val DEFAULT_CODE = 0
fun reportGoToSettingsAction() {
    ServiceLocator5.instance.let { sl ->
        sl.accountSession.trackEventAll(
            "go_to_settings_action",
            mapOf(
                "enter_from" to "sa_x_aimoji_popup",
                "type" to "photo"
            )
        )
    }
}

fun reportGoToSettingsShow() {
    ServiceLocator5.instance.let { sl ->
        sl.accountSession.trackEventAll(
            "go_to_settings_show",
            mapOf(
                "enter_from" to "sa_x_aimoji_popup",
                "type" to "photo"
            )
        )
    }
}

fun reportPopupAction(enterFrom: String, actionType: String) {
    ServiceLocator5.instance.let { sl ->
        val eventName = if (enterFrom == "official_message_inner_message") "sa_x_aimoji_welcome_page" else "sa_x_aimoji_popup"
        sl.accountSession.trackEventAll(
            eventName,
            mapOf(
                "enter_from" to enterFrom,
                "action_type" to actionType
            )
        )
    }
}

 fun JsonEventSenderHost.trackEventAll(eventName: String, params: Map<String, Any>) {
    EventTracker.logEvent(eventName, params)
}

/**
 * The analytics host defaults to the account session but can be passed in, which lets a caller log
 * through another host.
 */
fun reportSaveResult(code: Int? = null, analytics: JsonEventSenderHost = ServiceLocator5.instance.accountSession) {
    // A null code means success ("saved"), DEFAULT_CODE 0 gives "something_went_wrong", and any
    // other value, for example 5, gives "failed_to_save".
    val result = when {
        code == null     -> "saved"
        code == DEFAULT_CODE -> "something_went_wrong"
        else             -> "failed_to_save"
    }
    analytics.trackEventAll(
        "sa_x_aimoji_toast",
        mapOf("message" to result)
    )
}
