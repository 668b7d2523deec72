/*
 * Holds a lazy wrapper around the host's user profile preload service.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.profile.IMHostApiIUserProfilePreload

internal object IMUserProfilePreloadHolder {
    val preloadLazy = DmtLazyExtensions.lazy<IMHostApiIUserProfilePreload> {
        IMHostServiceProvider.sUserProfilePreloadService
    }
}
