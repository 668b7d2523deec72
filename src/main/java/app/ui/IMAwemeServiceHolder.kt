package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.awemeservice.IMAwemeService
import kotlin.jvm.internal.AFwS184S0000000_10

internal object IMAwemeServiceHolder {

    private val lazyService: DeferredValue2<IMAwemeService> = LazyFactory2.create(AFwS184S0000000_10.`get$arr$`(158))

    @JvmStatic
    fun getAwemeService(): IMAwemeService = lazyService.value

}
