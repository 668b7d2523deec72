/*
 * Carries the scene, an optional paired message id and the entry method; the one-argument
 * constructor fixes the ping scene with no pairing.
 */
package app.ui

data class PhotoSwapCameraParametersData(
    val photoSwapScene: String,
    val photoSwapPairedMsgId: String?,
    val enterMethodType: String
) {

    constructor(
        enterMethodType: String
    ) : this(
        photoSwapScene = "photo_swap_ping",
        photoSwapPairedMsgId = null,
        enterMethodType = enterMethodType
    )
}
