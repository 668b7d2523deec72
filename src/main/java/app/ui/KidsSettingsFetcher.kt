/*
 * Requests kids settings on the IO scheduler through a ComplianceApi created on first use. It
 * hands the main-thread result, with the callback, mode and start time, to a
 * KidsSettingsSubscriber.
 */
package app.ui

import com.ss.android.ugc.aweme.kids.homepage.compliance.ComplianceApi

class KidsSettingsFetcher {
    val complianceApiLazy: Lazy<ComplianceApi> = lazy { RetrofitFactory.create(ComplianceApi::class.java) }
    private val complianceApi: ComplianceApi
        get() = complianceApiLazy.value

    fun fetchKidsSettings(callback: KidsSettingsCallback, mode: Int) {
        val startTime: Long = System.currentTimeMillis()
        complianceApi.getKidsSettings().subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(KidsSettingsSubscriber(callback, this, mode, startTime))
    }

}
