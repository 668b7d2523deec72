/*
 * Sends AI-Moji creation analytics events. Each method starts from a fresh map from defaultParams,
 * so every event carries source=social_avatar. It then adds its own keys and passes the map to
 * EventTracker43.trackEventAll under a fixed event name.
 */
package app.ui

/**
 * Tracking for AI-Moji creation events.
 */
object AiMojiTracker {
    const val SCENE_DEFAULT = 0

    /**
     * A new map is returned on each call, so one event's keys never leak into another.
     */
    fun defaultParams(): MutableMap<String, String> {
        return mutableMapOf("source" to "social_avatar")
    }

    fun trackBannerShown(
        enterMethod: String,
        enterFrom: String = "chat",
        scene: String? = null,
        jsonEventSender: JsonEventSender = ServiceLocator15.instance.getJsonEventSender(),
    ) {
        val params = defaultParams()
        params["enter_method"] = enterMethod
        params["enter_from"] = enterFrom
        // When scene is null it is left out of the event rather than sent empty.
        if (scene != null) params["scene"] = scene
        EventTracker43.trackEventAll("show_aimoji_creation_banner", params)
    }

    fun trackClickCreationBanner(
        enterFrom: String,
        enterMethod: String,
        actionType: String,
        scene: String? = null,
        jsonEventSender: JsonEventSender = ServiceLocator15.instance.getJsonEventSender(),
    ) {
        val params = defaultParams()
        params["enter_from"] = enterFrom
        params["enter_method"] = enterMethod
        params["action_type"] = actionType
        // scene is kept only for these two entry methods. With enterMethod "long_press" and scene
        // "x" it is sent, but with "chat" it is dropped even though it is set.
        if ((enterMethod == "story_reaction" || enterMethod == "long_press") && scene != null) {
            params["scene"] = scene
        }
        EventTracker43.trackEventAll("click_aimoji_creation_banner", params)
    }

    fun trackEditConfirm(actionType: String) {
        val jsonEventSender = ServiceLocator15.instance.getJsonEventSender()
        val params = defaultParams()
        params["enter_method"] = "aimoji_tab"
        params["action_type"] = actionType
        EventTracker43.trackEventAll("aimoji_confirm_edit", params)
    }

    fun trackStickerCreate(actionType: String) {
        val jsonEventSender = ServiceLocator15.instance.getJsonEventSender()
        val params = defaultParams()
        params["enter_from"] = "chat"
        params["action_type"] = actionType
        EventTracker43.trackEventAll("social_avatar_sticker_create", params)
    }
}
