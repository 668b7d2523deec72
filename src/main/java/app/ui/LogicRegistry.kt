package app.ui

import kotlin.jvm.internal.AFwS244S0000000_16

class LogicRegistry(vararg os: Any) : LogicBase(*os) {
    override val internalLogics: Array<Logic<*>>
    init {
        this.internalLogics = arrayOf(Logic(AdLogExtras.key0, AFwS244S0000000_16.`get$arr$`(277)), Logic(AdLogExtras.key1, AFwS244S0000000_16.`get$arr$`(278)), Logic(AdLogExtras.key2, AFwS244S0000000_16.`get$arr$`(279)), Logic(AdLogExtras.key3, AFwS244S0000000_16.`get$arr$`(280)), Logic(AdLogExtras.key4, AFwS244S0000000_16.`get$arr$`(281)), Logic(AdLogExtras.key5, AFwS244S0000000_16.`get$arr$`(282)), Logic(AdLogExtras.key6, AFwS244S0000000_16.`get$arr$`(283)), Logic(AdLogExtras.key7, AFwS244S0000000_16.`get$arr$`(284)), Logic(AdLogExtras.key8, AFwS244S0000000_16.`get$arr$`(285)), Logic(AdLogExtras.key9, AFwS244S0000000_16.`get$arr$`(268)), Logic(AdLogExtras.key10, AFwS244S0000000_16.`get$arr$`(269)), Logic(AdLogExtras.key11, AFwS244S0000000_16.`get$arr$`(270)), Logic(AdLogExtras.key12, AFwS244S0000000_16.`get$arr$`(271)), Logic(AdLogExtras.key13, AFwS244S0000000_16.`get$arr$`(272)), Logic(AdLogExtras.key14, AFwS244S0000000_16.`get$arr$`(273)), Logic(ShareIdParamKeys.shareKey0, AFwS244S0000000_16.`get$arr$`(274)), Logic(ShareIdParamKeys.shareKey1, AFwS244S0000000_16.`get$arr$`(275)), Logic(ShareIdParamKeys.shareKey2, AFwS244S0000000_16.`get$arr$`(276)))
    }
}
