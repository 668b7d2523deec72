package app.ui

import com.ss.android.ugc.aweme.dynamic.card.api.DynamicCardService
import kotlin.jvm.internal.AFwS190S0000000_14

object DynamicCardServiceHolder {
   val serviceDelegate: DeferredValue2<DynamicCardService?> = LazyFactory2.lazy(AFwS190S0000000_14.`get$arr$`(87))
}
