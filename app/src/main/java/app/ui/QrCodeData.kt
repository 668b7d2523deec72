/*
 * Serializable holder for one required QR code path string.
 */
package app.ui

import java.io.Serializable

data class QrCodeData(
    val qrCodePath: String,
) : Serializable
