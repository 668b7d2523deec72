/*
 * Looks up a created anchor by the request's type and subtype and returns its keyword, consume URL
 * and content through the callback. It reads the shared anchor list and fails with code 0 in four
 * cases: the type is missing, no anchor matches, the match is not the E2E general type, or its
 * keyword is empty. Otherwise it builds a result model and reports success.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.base.AnchorListManager
import com.ss.android.ugc.aweme.shortvideo.model.AnchorGeneralType

/**
 * 根据 type 和 subtype 查找已创建的锚点，返回其 keyword、consumeUrl 和 content。
 */
class AnchorAddHandler
    : AbstractXHandler<AnchorAddParamModel, AnchorAddResultModel>() {

    override fun handle(
        model: AnchorAddParamModel,
        callback: CompletionBlock<AnchorAddResultModel>,
        t: BridgeContext
    ) {
        if (model.type == null) {
            callback.onFailure(code = 0, msg = "params 'type' should be no null")
            return
        }
        val intType: Int = model.type!!.toInt()
        val subType: String? = model.subtype
        val list = AnchorListManager.getAnchorList()
        // Takes the first anchor that matches on both fields. A null subtype matches only anchors
        // whose subType is also null.
        val anchorPublishStruct =
            list.find { it.generalType == intType && it.subType == subType }
        if (anchorPublishStruct == null) {
            callback.onFailure(code = 0, msg = "Target Anchor Struct not found")
            return
        }
        if (anchorPublishStruct.generalType != AnchorGeneralType.E2E_GENERAL_TYPE.type) {
            callback.onFailure(code = 0, msg = "Not Anchor General Type")
            return
        }
        val keyword: String? = anchorPublishStruct.keyword
        val consumeUrl: String? = anchorPublishStruct.consumeUrl
        val content: String? = anchorPublishStruct.content

        if (keyword.isNullOrEmpty()) {
            callback.onFailure(code = 0, msg = "Keyword should not be empty")
            return
        }

        // consumeUrl and content may still be null here, because only the keyword is checked.
        val result = XModelFactory.createModel(AnchorAddResultModel::class.java, null) as AnchorAddResultModel
        result.setConsumeURL(consumeUrl)
        result.setContent(content)
        result.setKeyword(keyword)

        callback.onSuccess(result, "Add Success")
    }
}
