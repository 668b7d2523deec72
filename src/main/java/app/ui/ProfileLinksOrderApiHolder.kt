/*
 * Holds a lazily built client for updating link order. The first read of api.value creates it
 * without mobile params, and Kotlin's default synchronized lazy reuses that instance for later
 * reads.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.profile.business.profile.edit.list.vm.ProfileLinksOrderUpdateAPI

object ProfileLinksOrderApiHolder {
    val api: Lazy<ProfileLinksOrderUpdateAPI> = lazy {
        val profileApi = ServiceManager.get().getService(IRetrofitFactory::class.java)
            .createNewR().createByRetrofit(apiType = ProfileLinksOrderUpdateAPI::class.java, hasMobileParams = false)
        profileApi.create()
    }
}
