/*
 * Supplies locale and region values by delegation. The locale comes from the pluggable i18n
 * service when it yields one, otherwise from the device configuration. Region codes come from
 * RegionUtils, and the store region comes from the account service.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.tiktok.ef.i18n.service.manager.I18nServiceApi
import java.util.Locale

class I18nRegionProvider : RegionInfoProvider {

    /**
     * Returns the i18n manager's current locale. If the service, its manager or the locale is
     * null, it falls back to the configuration's deprecated single locale field.
     */
    override fun getLocale(context: Context): Locale {
        val i18nSvc = pluggableSpi(I18nServiceApi::class.java)
        val localeFromManager = i18nSvc?.managerApi()?.currentLocale(context)

        @Suppress("DEPRECATION")
        return localeFromManager ?: context.resources.configuration.locale
    }

    override fun getCurrentRegionCode(): String {
        return RegionUtils.regionCode()
    }

    /**
     * Returns the same RegionUtils value as getCurrentRegionCode, with no separate priority logic
     * here.
     */
    override fun getPriorityRegion(): String {
        return RegionUtils.regionCode()
    }

    override fun getRegion(): String {
        return RegionUtils.region()
    }

    override fun getSimCountry(): String {
        return RegionUtils.simCountry()
    }

    /**
     * Looks up the account service through ServiceManager on every call instead of caching it.
     */
    override fun getStoreRegionUpperCase(): String {
        val account = ServiceManager
            .get()
            .getService(IAccountService::class.java)
        return account.storeRegionUpperCase
    }

    override fun getSysRegion(): String {
        return RegionUtils.sysRegion()
    }
}
