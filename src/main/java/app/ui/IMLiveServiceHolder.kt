package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.live.IMLiveService
import kotlin.jvm.internal.AFwS184S0000000_10

object IMLiveServiceHolder {
    @JvmField
    val lazyLiveService: DeferredValue2<IMLiveService> = LazyFactory2.create(
        AFwS184S0000000_10.`get$arr$`(173)
    )

    @JvmStatic
    fun getLiveService(): IMLiveService {
        val value = lazyLiveService
        return value.value
    }
}
