/*
 * Bridges a content-update callback to an xbridge CompletionBlock. Each outcome builds a fresh
 * RequestServerMsgResult from the stored json and calls exactly one of onFailure or onSuccess on
 * block.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.dynamic.card.data.MessageSubmitResponse
import com.ss.android.ugc.aweme.im.message.template.card.DynamicCardTemplate

class DynamicCardSubmitCallback(
    val message: ChatMessage4,
    val block: CompletionBlock<RequestServerMsgResult>,
    val json: String,
    val response: MessageSubmitResponse
) : ContentUpdateCallback {

    /**
     * A null error or a null statusMsg is reported as an empty message, and the failure code is
     * always 0.
     */
    override fun onError(error: ApiError2?) {
        val errorMsg = error?.statusMsg
        val result =
            XModelFactory.createModelWithJson(
                RequestServerMsgResult::class.java,
                json
            )
        block.onFailure(0, if (errorMsg == null) "" else errorMsg, result)
    }

    override fun onSuccess(templateResponse: Any?) {
        // If decoding throws, the call ends with a "msg parse error" failure. A null template or a
        // null dynamicInfo is not treated as an error and leaves rawData null.
        val rawData = try {
            (TemplateDecoder.decodeTemplate(message) as DynamicCardTemplate?)?.dynamicInfo?.rawData
        } catch (e: Exception) {
            val result =
                XModelFactory.createModelWithJson(
                    RequestServerMsgResult::class.java,
                    json
                )
            block.onFailure(0, "msg parse error", result)
            return
        }
        val fillResult: (RequestServerMsgResult) -> Unit = {
            it.rawData = rawData
            it.response = response
        }
        // Because the result is built only after parsing succeeds, rawData and response are set on
        // the success path only.
        val result =
            XModelFactory.createModelWithJson(
                RequestServerMsgResult::class.java,
                json
            )
        fillResult(result)
        block.onSuccess(result, "")
    }
}
