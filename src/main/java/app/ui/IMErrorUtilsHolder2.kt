package app.ui

import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils
import kotlin.jvm.internal.AFwS184S0000000_10

internal object IMErrorUtilsHolder2 {
    @JvmField
    val errorUtils: DeferredValue2<IIMErrorUtils> =
        LazyFactory2.create(AFwS184S0000000_10.`get$arr$`(246))

    @JvmStatic
    fun getErrorUtils(): IIMErrorUtils = errorUtils.value
}
