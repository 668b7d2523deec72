package app.ui

import com.ss.android.ugc.aweme.profile.menu.ProfileNewMenuFrequencyData
import kotlin.jvm.internal.AFwS187S0000000_12

object FrequencyDataHolder {
    @JvmField
    val defaultFrequencyData = ProfileNewMenuFrequencyData()

    @JvmField
    val lazyFrequencyData: LazyValue = LazyFactory2.lazy(AFwS187S0000000_12.`get$arr$`(654))

    @JvmStatic
    fun getFrequencyData(): ProfileNewMenuFrequencyData? =
        lazyFrequencyData.value as ProfileNewMenuFrequencyData?
}
