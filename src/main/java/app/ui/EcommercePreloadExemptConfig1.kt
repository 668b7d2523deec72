package app.ui

import com.ss.android.ugc.aweme.ecommerce.preloader.experiment.ExemptCondition
import kotlin.jvm.internal.AFwS216S0000000_35

object EcommercePreloadExemptConfig1 {
    @JvmField
    val defaultExemptConditions: Array<ExemptCondition> = arrayOf()

    @JvmField
    val exemptConditionsLazy: LazyValue = LazyFactory.create(AFwS216S0000000_35.`get$arr$`(248))
}
