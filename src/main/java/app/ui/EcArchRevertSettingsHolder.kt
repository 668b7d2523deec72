package app.ui

import com.ss.android.ugc.aweme.ecommerce.ab.EcArchRevertSettingsModel
import kotlin.jvm.internal.AFwS213S0000000_32

internal object EcArchRevertSettingsHolder {

    private val settingsModel: EcArchRevertSettingsModel = EcArchRevertSettingsModel()

    private val revertLazy1: Lazy<Boolean> = LazyFactory2.createLazy(
        AFwS213S0000000_32.`get$arr$`(272)
    )
    private val revertLazy2: Lazy<Boolean> = LazyFactory2.createLazy(
        AFwS213S0000000_32.`get$arr$`(271)
    )
    private val revertLazy3: Lazy<Boolean> = LazyFactory2.createLazy(
        AFwS213S0000000_32.`get$arr$`(270)
    )
    private val revertLazy4: Lazy<Boolean> = LazyFactory2.createLazy(
        AFwS213S0000000_32.`get$arr$`(269)
    )

    val enableRevert: Boolean
        get() = revertLazy4.getValue()

    val isRevertVariant: Boolean
        get() = revertLazy2.getValue()
}
