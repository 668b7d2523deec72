/*
 * Holds a snapshot of the record permission screen state as a data class, so copies, equality and
 * hashing follow its fifteen constructor properties. Only cameraPermission and micPermission are
 * var and can change after construction.
 */
package app.ui

/**
 * Only showShootWithoutMic defaults to true. The seven properties without defaults must always be
 * passed.
 */
data class RecordPermissionUiState(
    val currentPermissionState: PermissionState4,
    var cameraPermission: PermissionResult2? = null,
    var micPermission: PermissionResult2? = null,
    val albumPermissionState: Boolean,
    val showPermissionPage: Boolean,
    val showShootWithoutMic: Boolean = true,
    val showToolbar: ConsumeOnce<Boolean>,
    val showMusic: Boolean,
    val showExit: Boolean,
    val showAlbum: Boolean,
    val showSticker: Boolean,
    val refreshAlbumLayout: ConsumeOnce<Unit>? = null,
    val authorizationDeniedData: AuthorizationDeniedData? = null,
    val firstUIFrame: Boolean = false,
    val onOpenAlbumEvent: Boolean? = null
) {
    /**
     * Replaces the generated text with the label RecordPermissionUISceneStates, listing all
     * fifteen properties in declaration order. The two var fields can make the output differ for
     * the same instance.
     */
    override fun toString(): String =
        "RecordPermissionUISceneStates(currentPermissionState=" + currentPermissionState +
            ", cameraPermission=" + cameraPermission +
            ", micPermission=" + micPermission +
            ", albumPermissionState=" + albumPermissionState +
            ", showPermissionPage=" + showPermissionPage +
            ", showShootWithoutMic=" + showShootWithoutMic +
            ", showToolbar=" + showToolbar +
            ", showMusic=" + showMusic +
            ", showExit=" + showExit +
            ", showAlbum=" + showAlbum +
            ", showSticker=" + showSticker +
            ", refreshAlbumLayout=" + refreshAlbumLayout +
            ", authorizationDeniedData=" + authorizationDeniedData +
            ", firstUIFrame=" + firstUIFrame +
            ", onOpenAlbumEvent=" + onOpenAlbumEvent + ")"
}
