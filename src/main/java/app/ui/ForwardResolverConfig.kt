package app.ui

import kotlin.jvm.internal.AFwS181S0000000_7

object ForwardResolverConfig {
    val config = LazyFactory2.createLazy(AFwS181S0000000_7.`get$arr$`(263))

    init {
        ResourcePreloader2.preload()
        CoverRenderer.render()
    }
}
