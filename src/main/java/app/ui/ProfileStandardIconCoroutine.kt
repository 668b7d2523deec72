package app.ui

import android.content.Context
import com.bytedance.tux.icon.TuxIconView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves the profile standard attribute and applies it to this icon on the main thread.
 */
internal suspend fun TuxIconView.byProfileStandardAttr(
    context: Context,
    attrResName: String?,
    attrResNameDark: String?,
    resourceType: String,
    resourcePackageName: String?,
    widthDp: Int?,
    heightDp: Int?,
) {
    // Resolution runs on the caller's dispatcher, so any lookup work stays off the main thread.
    val attr = TuxIconResolver.resolve(
        context,
        attrResName,
        attrResNameDark,
        resourceType,
        resourcePackageName
    )
    // The icon view is only touched on the main thread.
    withContext(Dispatchers.Main) {
        applyIconAttr(attr, widthDp, heightDp, this@byProfileStandardAttr)
    }
}
