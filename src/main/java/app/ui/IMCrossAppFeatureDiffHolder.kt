package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.foundation.IMCrossAppFeatureDiffApi
import kotlin.jvm.internal.AFwS184S0000000_10

object IMCrossAppFeatureDiffHolder {
    @JvmField
    val lazyCrossAppFeatureDiffApi: DeferredValue2<IMCrossAppFeatureDiffApi> = LazyFactory2.create(
        AFwS184S0000000_10.`get$arr$`(167)
    )

    @JvmStatic
    fun getCrossAppFeatureDiffApi(): IMCrossAppFeatureDiffApi {
        val value = lazyCrossAppFeatureDiffApi
        return value.value
    }
}
