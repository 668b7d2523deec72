package app.ui

import com.ss.android.ugc.aweme.aigc.IMService
import kotlin.jvm.internal.AFwS190S0000000_14

object IMServiceProvider {
    @JvmField
    val serviceLazy: LazyValue

    init {
        serviceLazy = LazyFactory2.lazy(AFwS190S0000000_14.`get$arr$`(405))
    }

    @JvmStatic
    fun getService(): IMService {
        return serviceLazy.value as IMService
    }
}
