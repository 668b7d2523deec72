/*
 * Factory for the background map assem on a slash page. checkData decides by response type whether
 * the map may attach. createComponent ignores its data and host and returns the
 * PoiBackgroundMapAssem class reference. isEnabled returns false, and the tag, card holder and
 * service are all null.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.container.background.map.PoiBackgroundMapAssem
import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryApi
import com.ss.android.ugc.aweme.slash.component.BaseComponentData

class PoiBackgroundMapAssemSpec : SlashComponentFactory {
    override fun getSpec() = PoiDiscoveryCardListResponseDescriptor()

    override fun checkData(data: BaseComponentData, isInBackground: Boolean): Boolean {
        return when (data) {
            is PoiListApi.PoiDetailResponse -> {
                // Only an exact true passes: a null flag rejects the data just as false does, and
                // isInBackground never changes the outcome.
                data.haveBackgroundTopMap == true
            }
            is PoiDiscoveryApi.PoiDiscoveryCardListResponse -> true
            else -> false
        }
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun getTag(): String? {
        return null
    }

    override fun createComponent(data: BaseComponentData, pageHost: SlashPageHost): KClassRef {
        // 返回组件类引用
        return PoiBackgroundMapAssem::class.java.createKClass()
    }

    override fun getCardHolder(): PoiComponentProvider? {
        return null
    }

    override fun service(): BindableSlashItem? {
        return null
    }
}
