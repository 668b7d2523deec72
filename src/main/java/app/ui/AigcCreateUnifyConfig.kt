package app.ui

import kotlin.jvm.internal.AFwS196S0000000_19

@FeatureKey("tako_aigc_create_unify")
object AigcCreateUnifyConfig {
    private val createUnifyFlag = LazyFactory2.createLazy(AFwS196S0000000_19.`get$arr$`(620))

    @JvmStatic
    fun isCreateUnifyEnabled() = (createUnifyFlag.value as Number).toInt() == 1
}
