/*
 * Looks up the commercialize-ad provider through pluggableSpi. When one exists, it initializes the
 * provider and returns CommentDependencyRegistry. When none exists, it returns null.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ad.service.ICommercializeAdOutService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * In-process service locator: `pluggableSpi(ICommercializeAdOutService::class.java)`.
 * Returns null if no provider is registered.
 */
class CommercializeAdOutLookup : LambdaBase(0), Function0<Any?> {
    override fun invoke(): Any? {
        val service = pluggableSpi(ICommercializeAdOutService::class.java)
        if (service != null) {
            // initialize runs on every invoke that finds a provider, before the registry object is
            // returned.
            service.initialize()
            return CommentDependencyRegistry
        }
        return null
    }
}
