/*
 * Hooks the message-list operator view model's loading state flow to FlowUtils.collectWith, with
 * BooleanPassthroughCoroutine as the handler.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.ui.viewmodel.MessageListOperatorVM
import com.ss.android.ugc.aweme.im.messagelist.ui.viewmodel.SocialIMSDKMessageListOperatorVM

// region 供 MessageListComponentImpl 使用的协程体
/**
 * init$1 协程体：收集操作 ViewModel 的状态流，并交给 [BooleanPassthroughCoroutine] 处理。
 */
suspend fun MessageListInitCoroutine(component: MessageListComponentRegistry) {
    TraceLogger.begin("MessageListComponentImpl@f19e.init\$1")
    // Both casts throw unless the lazily held value is a SocialIMSDKMessageListOperatorVM.
    val vm = component.operatorVmLazy.value as MessageListOperatorVM
    val stateFlow = (vm as SocialIMSDKMessageListOperatorVM).loadingStateFlow
    FlowUtils.collectWith(stateFlow, BooleanPassthroughCoroutine())
    TraceLogger.end("MessageListComponentImpl@f19e.init\$1")
}
// endregion
