package com.ss.android.ugc.gamora.editorpro

/**
 * What the advanced editor's pages share while it is open: whether it shows and is active, whether
 * it was entered from the effect panel, and whether the draft it edits is synced back on recovery
 * (a retaken video's). Its full screen preview stays available.
 */
object EditorProNleSync {
    @JvmField
    var isEditorShowing: Boolean = false

    @JvmField
    var isEditorActive: Boolean = false

    @JvmField
    var fromEffectEntrance: Boolean = false

    @JvmField
    var recoverSyncEnabled: Boolean = false

    @JvmField
    val isFullScreenDisabled: Boolean = false

    @JvmField
    val isFullScreenUnavailable: Boolean = false

    @JvmStatic
    fun enableRecoverSync() {
        recoverSyncEnabled = true
    }
}
