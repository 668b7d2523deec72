package app.ui

import kotlin.jvm.internal.AFwS244S0000000_16

class AdLogInternalLogics(vararg logInfos: Any?) : RichAdLogger(*logInfos.copyOf()) {
    override val internalLogics: Array<InternalLogic<*>>

    init {
        this.internalLogics = arrayOf<InternalLogic<*>>(
            InternalLogic(
                AdLogParamKeys.adIdKey,
                AFwS244S0000000_16.`get$arr$`(12)
            ),
            InternalLogic(
                AdLogParamKeys.logTypeKey,
                AFwS244S0000000_16.`get$arr$`(13)
            ),
            InternalLogic(
                AdLogParamKeys.labelKey,
                AFwS244S0000000_16.`get$arr$`(14)
            ),
            InternalLogic(
                AdLogParamKeys.extraKey,
                AFwS244S0000000_16.`get$arr$`(15)
            ),
            InternalLogic(
                AdLogParamKeys.categoryKey,
                AFwS244S0000000_16.`get$arr$`(16)
            ),
            InternalLogic(
                AdLogParamKeys.durationKey,
                AFwS244S0000000_16.`get$arr$`(17)
            ),
            InternalLogic(
                AdLogParamKeys.sceneKey,
                AFwS244S0000000_16.`get$arr$`(18)
            ),
            InternalLogic(
                AdLogParamKeys.refKey,
                AFwS244S0000000_16.`get$arr$`(19)
            ),
            InternalLogic(
                AdLogParamKeys.sourceKey,
                AFwS244S0000000_16.`get$arr$`(20)
            )
        )
    }
}
