package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IMainService

/**
 * In-process service locator: `pluggableSpi(IMainService::class.java)`.
 * Returns the provider, or null if none.
 */
class MainServiceLookup : LambdaBase(0), Function0<Any?> {
    /**
     * Each invoke repeats the lookup; nothing is cached in this class.
     */
    override fun invoke(): Any? = pluggableSpi(IMainService::class.java)
}
