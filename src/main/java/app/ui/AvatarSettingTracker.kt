/*
 * Builds a string parameter map for one avatar setting click and reports it under a fixed event
 * name. Shared parameters are filled first, so the click-specific keys written afterwards
 * overwrite any matching keys.
 */
package app.ui

import java.util.HashMap

object AvatarSettingTracker {
    fun reportAvatarSettingClick(
        guestInviteType: String?,
        connectionStatus: Int,
        clickButton: String,
        isCustomizeGrey: Boolean,
        avatarId: Long?,
        avatarPosition: Int?,
        isCustomize: Boolean?
    ) {
        val paramsMap = HashMap<String, String?>()
        CommonParamsFiller.fill(null, paramsMap)
        ExtraParamsFiller.fill(paramsMap)
        paramsMap["guest_invite_type"] = guestInviteType
        paramsMap["connection_status"] = connectionStatus.toString()
        paramsMap["enter_from"] = AvatarViewFactory.getEnterFrom()
        paramsMap["click_button"] = clickButton
        paramsMap["is_customize_grey"] = if (isCustomizeGrey) "1" else defaultValue.toString()
        // Avatar fields are added only when an avatar id is given; a missing position is reported
        // as "1".
        if (avatarId != null) {
            paramsMap["avatar_id"] = avatarId.toString()
            paramsMap["avatar_position"] = avatarPosition?.toString() ?: "1"
            paramsMap["is_customize"] = if (isCustomize == true) "1" else defaultValue.toString()
        }
        EventReporter.report("livesdk_multi_guest_avatar_setting_click", paramsMap, null, true)
    }

    /**
     * With this at 0, every flag in the map is sent as either "1" or "0".
     */
    const val defaultValue = 0
}
