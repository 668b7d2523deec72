package app.ui

import com.ss.android.ugc.aweme.ecommerce.showcase.settings.EcomStoreFgYkModel
import kotlin.jvm.internal.AFwS213S0000000_32

object EcomStoreFgYkHolder {

    val defaultModel: EcomStoreFgYkModel = EcomStoreFgYkModel()

    val modelLazy: Lazy<EcomStoreFgYkModel> = LazyFactory2.createLazy(AFwS213S0000000_32.`get$arr$`(342))
}
