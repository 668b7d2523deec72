/*
 * View state made of a one-shot QR layout load result plus a loading flag.
 */
package app.ui

data class QRGroupCreationMessageVMStatus(
    val qrMessageLoadStatus: OneShot<QrMessageLoadState>,
    val loadingState: Boolean
) : ViewState
