package app.ui

import kotlin.jvm.internal.AFwS208S0000000_28

object CornerIcons {
    val cornerTopLeft = LazyFactory2.of(AFwS208S0000000_28.`get$arr$`(270))
    val cornerTopRight = LazyFactory2.of(AFwS208S0000000_28.`get$arr$`(272))
    val cornerBottomLeft = LazyFactory2.of(AFwS208S0000000_28.`get$arr$`(271))
    val cornerBottomRight = LazyFactory2.of(AFwS208S0000000_28.`get$arr$`(273))
}
