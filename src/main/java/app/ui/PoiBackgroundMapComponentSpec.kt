/*
 * Factory for the V2 background map component, paired with the V2 discovery card list descriptor.
 * checkData admits a detail response only with the top-map flag set, or any V2 card list response.
 * createComponent ignores its arguments and returns the PoiBackgroundMapComponent class reference.
 * isEnabled returns false and the other getters return null.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryApi
import com.ss.android.ugc.aweme.poi.detail.map.PoiBackgroundMapComponent
import com.ss.android.ugc.aweme.slash.component.BaseComponentData

class PoiBackgroundMapComponentSpec: SlashComponentFactory {
    override fun getSpec(): ComponentSpec<*> {
        return PoiDiscoveryCardListV2Descriptor()
    }

    override fun checkData(data: BaseComponentData, isInBackground: Boolean): Boolean {
        // 数据源校验
        return when (data) {
            is PoiListApi.PoiDetailResponse -> {
                // 只有为 true 才生效
                data.haveBackgroundTopMap == true
            }
            is PoiDiscoveryApi.PoiDiscoveryCardListResponseV2 -> {
                // A V2 card list response is accepted without reading any of its fields, and
                // isInBackground plays no part in any branch.
                true
            }
            else -> false
        }
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun getTag(): String? {
        return null
    }

    override fun createComponent(
        data: BaseComponentData,
        pageHost: SlashPageHost,
    ): KClassRef {
        return PoiBackgroundMapComponent::class.java.createKClass()
    }

    override fun getCardHolder(): PoiComponentProvider? {
        return null
    }

    override fun service(): BindableSlashItem? {
        return null
    }
}
