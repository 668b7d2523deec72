package app.ui

fun getDraftSaveMode(): Int {
    return SettingsManager2.getPrimaryProvider().getInt(31744, 0, "story_edit_no_exit_save_draft", true)
}

/**
 * Example: mode 1 skips only AlbumVideo, mode 2 only Save and NoSave, and mode 3 every policy.
 */
fun shouldSkipExit(policy: DraftExitPolicyType): Boolean {
    return when (policy) {
        AlbumEmptyPolicy -> getDraftSaveMode() == 3
        PhotoTemplatePolicy -> getDraftSaveMode() == 3
        AlbumVideoPolicy -> getDraftSaveMode() != 2
        NoSavePolicy, SavePolicy -> getDraftSaveMode() == 2 || getDraftSaveMode() == 3
    }
}
