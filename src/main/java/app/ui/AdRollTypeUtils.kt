package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import kotlin.jvm.internal.AFwS184S0000000_10

object AdRollTypeUtils {
    @JvmField
    val primaryRule: Lazy<*> = lazy(AFwS184S0000000_10.`get$arr$`(693))

    @JvmField
    val secondaryRule: Lazy<*> = lazy(AFwS184S0000000_10.`get$arr$`(694))

    @JvmStatic
    fun isRollTypeAd(aweme: Aweme): Boolean =
        aweme.isAdTraffic && aweme.awemeRawAd?.rollType == 1
}
