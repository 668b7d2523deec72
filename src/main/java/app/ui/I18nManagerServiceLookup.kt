package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.tiktok.ef.i18nmanagerapi.service.i18n.I18nManagerServiceApi

/**
 * In-process service locator: `pluggableSpi(I18nManagerServiceApi::class.java)`.
 * Returns the provider, or null if none.
 */
class I18nManagerServiceLookup : LambdaBase(0), Function0<Any?> {
    /**
     * Each invoke repeats the lookup; this class keeps no cached provider.
     */
    override fun invoke(): Any? = pluggableSpi(I18nManagerServiceApi::class.java)
}
