package app.ui

import com.ss.android.ugc.aweme.im.interactioncard.api.InteractionCardApi
import kotlin.jvm.internal.AFwS184S0000000_10

object InteractionCardApiHolder {

    val cardApi: DeferredValue2<InteractionCardApi> = LazyFactory2.create(AFwS184S0000000_10.`get$arr$`(430))
}
