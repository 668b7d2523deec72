/*
 * Gives each origin of a pet-data write a shared instance with a string tag.
 * StreakPetManager.compareAndSaveStreakPetData reads isUiSource to decide whether petFeUserData
 * comes from the caller or from the stored record. onReceiveCmdMessage fills debugInfo on
 * whichever instance it is given.
 */
package app.ui

/**
 * 宠物数据的更新来源
 */
data class StreakPetUpdateSource(val value: String, var debugInfo: String = "") {

    // 由 UI 发起的来源，写库时使用调用方传入的 petFeUserData
    val isUiSource
        get() = when (this) {
            // Matching uses data-class equality, which compares both value and debugInfo;
            // PET_LOCAL_UPDATE_VISIBILITY, PET_CMD, PET_STATUS and NONE all fall through to false.
            PET_PANEL, PET_CHAT_PAGE, PET_INVITATION_ACCEPT, PET_RENAME, PET_UPDATE, PET_STATUS_MSG, PET_DELETE -> true

            else -> false
        }

    companion object {
        val PET_PANEL = StreakPetUpdateSource("streaks_info:pet_panel")
        val PET_CHAT_PAGE = StreakPetUpdateSource("streaks_info:pet_chat_page")

        val PET_STATUS_MSG = StreakPetUpdateSource("streaks_info:pet_status_msg")

        val PET_DELETE = StreakPetUpdateSource("streaks_pet_delete")

        // 用户操作接受 pet 邀请
        val PET_INVITATION_ACCEPT = StreakPetUpdateSource("streaks_pet_invitation_accept")

        // 用户更改 pet 名字的时候
        val PET_RENAME = StreakPetUpdateSource("streaks_pet_rename")

        val PET_UPDATE = StreakPetUpdateSource("streaks_pet_update")

        val PET_LOCAL_UPDATE_VISIBILITY = StreakPetUpdateSource("streaks_pet_local_update_visibility")


        // 指令部分
        val PET_CMD = StreakPetUpdateSource("streaks_pet_cmd")
        val PET_STATUS = StreakPetUpdateSource("streaks_pet_status")

        val NONE = StreakPetUpdateSource("")
    }
}
