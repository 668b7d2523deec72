/*
 * Holds a PreviewStub2 only when the lowercased build fingerprint equals robolectric, and null
 * otherwise.
 */
package app.ui

import android.os.Build

object PreviewEnvironment {
    @JvmField
    val robolectricPreview: PreviewStub2? =
        if (Build.FINGERPRINT.lowercase() == "robolectric") PreviewStub2()
        else null
}
