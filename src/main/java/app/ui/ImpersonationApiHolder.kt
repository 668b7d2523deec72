/*
 * Holds a single ImpersonationAPI service, created by ApiServiceFactory the first time lazyApi is
 * read.
 */
package app.ui

import com.ss.android.ugc.profile.business.ur.impersonation.network.ImpersonationAPI

object ImpersonationApiHolder {
    @JvmField
    val lazyApi: Lazy<ImpersonationAPI> = lazy { ApiServiceFactory.create(ImpersonationAPI::class.java) }
}
