/*
 * Handles a dynamic id by requesting a popup from the lazily created user communication service,
 * passing the caller's callback and activity on to the response handler; an empty id is reported
 * to the callback at once instead.
 */
package app.ui

import com.ss.android.ugc.aweme.pns.usercommunication.api.NetworkUniversalPopupDispatchResponse
import kotlin.jvm.internal.AwS116S0400000_27
import kotlin.jvm.internal.AwS386S0200000_27

object DynamicIdHandler : ActionHandler10<String> {
    val workerService: Lazy<Any?> = lazy<Any?>(UserCommunicationServiceInitializer())
    val secondaryService: Lazy<Any?> = lazy<Any?>(SecondaryServiceInitializer())

    override fun handle(activity: AwS116S0400000_27, data: Any?, callback: AwS386S0200000_27) {
        // A null or non-String value throws here rather than reaching the callback.
        val dynamicId = data as String
        if (dynamicId.isEmpty()) {
            callback.invoke("dynamic_id_empty")
            return
        }

        // 统一调用标准的 requestPopup（内部会自动处理启动缓存）
        @Suppress("UNCHECKED_CAST")
        (workerService.value as UserCommunicationService).requestPopup(
            dynamicId,
            AwS386S0200000_27(callback, activity, 115) as (NetworkUniversalPopupDispatchResponse) -> Unit
        )
    }
}
