/*
 * Forwards deep-link intent building to an IDeepLinkExService provider, which pluggableSpi
 * resolves when the object initializes, and passes all six arguments through unchanged.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.ss.android.ugc.aweme.deeplink.IDeepLinkExService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object DeepLinkExProxy : IDeepLinkExService {

    /**
     * checkNotNull throws IllegalStateException during object initialization when no provider
     * exists, so the first access to DeepLinkExProxy fails, not a later call.
     */
    val delegate: IDeepLinkExService =
        checkNotNull(pluggableSpi(IDeepLinkExService::class.java)) { "no impl for IDeepLinkExService" }

    override fun getDeepLinkIntent(
        activity: Activity,
        data: Uri,
        from: String?,
        deepLinkCallerKey: String?,
        extraParams: String?,
        checkDeepLinkStr: Boolean,
    ): Intent = delegate.getDeepLinkIntent(activity, data, from, deepLinkCallerKey, extraParams, checkDeepLinkStr)
}
