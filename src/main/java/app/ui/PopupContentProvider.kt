/*
 * Turns a popup dispatch response into a completed task, or fetches popup data for a business.
 * Building prefers the response's policy notices, converted with the scene as extra, and otherwise
 * transforms the whole response; dispatching copies selected parameters into a payload and returns
 * the result task of the callback handed to the fetch.
 */
package app.ui

import app.task.Callback2
import com.ss.android.ugc.aweme.compliance.api.services.communication.TTKUserCommunicationService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.pns.usercommunication.api.NetworkUniversalPopupDispatchResponse
import com.ss.android.ugc.aweme.pns.usercommunication.popupext.UniversalPopupTransformer
import kotlin.jvm.internal.AwS589S0100000_27

class PopupContentProvider(
    val response: NetworkUniversalPopupDispatchResponse,
    val scene: Int?
) : PopupDispatcher2 {

    override fun buildTask(): Task6<Any?> {
        val notices = response.policyNotices
        if (!notices.isNullOrEmpty()) {
            val source = response.policyNotices
            // A null scene gives null extras; scene 3 yields {uc_scene="3"}.
            val extras = scene?.let { mapOf("uc_scene" to it.toString()) }
            return Task6.completed(PolicyPopupConverter.convert(source, extras))
        }
        return Task6.completed(UniversalPopupTransformer.transform(response))
    }

    override fun dispatch(source: String, params: Map<String, Any>): Task6<Any?> {
        val complete = Callback2<Task6<Any?>>()
        val payload = mutableMapOf<String, Any>("business" to source)
        // Optional keys are copied only when present; operation is kept only if it parses as an
        // integer, so "07" is sent as "7" and "abc" is dropped.
        params["policy_version"]?.let { payload["policy_version"] = it }
        params["style"]?.let { payload["style"] = it }
        params["extra"]?.let { payload["extra"] = it }
        (params["operation"] as String?)?.toIntOrNull()?.let {
            payload["operation"] = it.toString()
        }

        ServiceManager.get().getService(TTKUserCommunicationService::class.java)
            .fetchData(payload, AwS589S0100000_27(complete, 278))
        return complete.result
    }
}
