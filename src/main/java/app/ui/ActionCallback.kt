/*
 * Bundles the callbacks a caller supplies for photo capture, upload, viewing, sheet dismissal and
 * two toast cases.
 */
package app.ui

import android.net.Uri

data class ActionCallback(
    val actionAfterTakePhoto: (Int, HostActivity) -> Unit,
    val actionAfterUploadPhoto: (Int) -> Unit,
    val viewPhoto: (HostActivity, Uri) -> Unit,
    val tuxSheetDismiss: () -> Unit,
    val generationLimitationToast: () -> Unit,
    val noNetworkToast: (Exception) -> Unit
)
