package app.ui

import kotlin.jvm.internal.AFwS244S0000000_16

class AdLogicSet(vararg payloads: Any) : ILogicSet(*payloads) {
    override val internalLogics =
        arrayOf(
            AdProvider(InjectLogKey.KEY_SESSION, AFwS244S0000000_16.`get$arr$`(21)),
            AdProvider(InjectLogKey.KEY_MSG, AFwS244S0000000_16.`get$arr$`(22)),
            AdProvider(InjectLogKey.KEY_ERROR, AFwS244S0000000_16.`get$arr$`(23))
        )
}
