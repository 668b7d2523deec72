/*
 * Gives one shared ICLALanguageService, looked up from ServiceManager on first access through
 * getLanguageService or the lazy, and reused after that.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.setting.services.ICLALanguageService

object LanguageServiceHolder {
    val languageServiceLazy: Lazy<ICLALanguageService> = lazy { ServiceManager.get().getService(ICLALanguageService::class.java) }

    fun getLanguageService(): ICLALanguageService {
        return this.languageServiceLazy.value
    }
}
