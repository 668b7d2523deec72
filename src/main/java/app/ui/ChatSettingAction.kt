package app.ui

import kotlin.jvm.internal.AFwS190S0000000_14
import kotlin.jvm.internal.AwS610S0100000_14

class ChatSettingAction(source: ActionDelegateHolderTwo) : ActionDelegateHolderTwo(
    source.config,
    AFwS190S0000000_14.`get$arr$`(701),
    AwS610S0100000_14(source, 242)
) {

    companion object {
        const val serialVersionUID = 0
    }
}
