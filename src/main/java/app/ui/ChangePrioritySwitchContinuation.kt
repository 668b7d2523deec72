package app.ui

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestRootPageVM

public suspend fun changePrioritySwitch(vm: MessageRequestRootPageVM, b: Boolean) {
    TraceLogger.begin("MessageRequestRootPageVM@69cc.changePrioritySwitch$2")
    // The saved value is the inverse of b. Both callbacks still receive the original b.
    MessageRequestPriority.updatePrioritySwitch(
        isSelect = !b,
        onSuccess = { vm.onPrioritySwitchChanged(b) },
        onFail = { vm.onPrioritySwitchFailed(b) }
    )
    TraceLogger.end("MessageRequestRootPageVM@69cc.changePrioritySwitch$2")
}
