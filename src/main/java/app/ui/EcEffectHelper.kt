/*
 * Declares the effect operations that the billboard and banner code calls: lookup, download,
 * apply, cancel and preview.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect

interface EcEffectHelper {
    fun getCurrentResourceId(): String

    suspend fun cancelEffect(resourceId: String, panel: String, category: String, effect: LiveEffect, effectId: String?, sendWhileThrow: Boolean, sessionId: String?): Any

    fun markEffectApplied(resourceId: String, effect: LiveEffect, panel: String, category: String, apply: Boolean, effectId: String)

    /**
     * The preview arrives through the callback, not a return value, and BillboardEffectHelper2
     * wraps it in a suspension.
     */
    fun loadEffectPreview(resourceId: String, panel: String, callback: (Any) -> Unit)

    fun isEffectDownloaded(effect: LiveEffect): Boolean

    /**
     * Callers in these files pass panel, resource id and category in that order.
     */
    suspend fun getBannerEffect(panel: String, resourceId: String, category: String): LiveEffect?

    fun getEffectByResourceId(resourceId: String): LiveEffect?

    fun tryApplyEffect(resourceId: String, effect: LiveEffect, panel: String, category: String, apply: Boolean, effectId: String): Boolean

    fun downloadEffect(effect: LiveEffect, listener: EffectDownloadListener5)

    fun fetchEffectDetail(panel: String, category: String, callback: BulletinActionHandler)
}
