package app.ui

import com.ss.android.ugc.aweme.lemon.Lemon8CustomParamsToAFField
import kotlin.jvm.internal.AFwS182S0000000_8

object Lemon8CustomParamsHolder {
    val customParams: Lemon8CustomParamsToAFField = Lemon8CustomParamsToAFField()
    val deferred: LazyValue = LazyFactory2.deferred<Lemon8CustomParamsToAFField>(AFwS182S0000000_8.`get$arr$`(426))
}
