package app.ui

import kotlin.jvm.internal.AFwS178S0000000_4
import kotlin.jvm.internal.AFwS204S0000000_25

public object FeatureFlagGroup {

    @JvmField
    public val primaryKey: LazyValue =
        LazyFactory.createLazy(AFwS178S0000000_4.`get$arr$`(6264))

    @JvmField
    public val secondaryKey: LazyValue =
        LazyFactory.createLazy(AFwS204S0000000_25.`get$arr$`(673))

    @JvmField
    public val tertiaryKey: LazyValue =
        LazyFactory.createLazy(AFwS204S0000000_25.`get$arr$`(672))
}
