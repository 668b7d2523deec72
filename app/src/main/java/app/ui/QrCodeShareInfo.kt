/*
 * Bundles a schema type, object id and a Bundle of extras for a share.
 */
package app.ui

import android.os.Bundle

data class QrCodeShareInfo(
    val schemaType: Int,
    val objectId: String,
    val extras: Bundle,
)
