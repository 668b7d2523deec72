package app.ui

import com.ss.android.ugc.aweme.utils.IPromptsHelper
import kotlin.jvm.internal.AFwS184S0000000_10

object PromptsHelperHolder {
    val promptsHelper: DeferredValue2<IPromptsHelper> = LazyFactory2.createLazy(
        AFwS184S0000000_10.`get$arr$`(373)
    )
}
