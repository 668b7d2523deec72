/*
 * Lazily fetches the location-change card experiment data, defaulting to all-null values when
 * absent, and allows card insertion only when enabled with an index.
 */
package app.ui

import com.ss.android.ugc.nearby.settings.NearbyLocationChangeCardExpData

object NearbyLocationChangeCardExpHelper {

    private val expDataLazy = LazyFactory2.lazyFrom {
        ABManager.getInstance().getValueSafely(NearbyLocationChangeCardValueExp::class.java) ?: defaultExpData
    }

    private val defaultExpData = NearbyLocationChangeCardExpData(null, null)

    /**
     *  是否可以插入地址变化卡片
     */
    fun canInsertLocationChangeCard(): Boolean {
        val data = expDataLazy.value as NearbyLocationChangeCardExpData
        // A null canInsertCard counts as false.
        return data.canInsertCard == true && data.cardIndex != null
    }

}
