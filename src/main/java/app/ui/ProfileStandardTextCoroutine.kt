package app.ui

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves the profile standard attribute and applies it to this button on the main thread.
 */
internal suspend fun ActionButton2.byProfileStandardAttr(
    context: Context,
    attrResName: String?,
    attrResNameDark: String?,
    resourceType: String,
    widthDp: Int?,
    heightDp: Int?,
) {
    // Resolves on the caller's dispatcher; unlike the icon variant, the caller supplies no
    // resource package.
    val attr = TuxIconResolver.resolve(
        context,
        attrResName,
        attrResNameDark,
        resourceType,
        ""
    )
    // Button changes are applied only on the main thread.
    withContext(Dispatchers.Main) {
        applyButtonAttr(attr, widthDp, heightDp, this@byProfileStandardAttr)
    }
}
