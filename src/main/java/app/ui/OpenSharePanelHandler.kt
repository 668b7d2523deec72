/*
 * Bridge handler that reads share-sheet parameters, replaces missing ones with empty or false
 * defaults, and asks the pluggable share service to open a panel. Success is reported from the
 * completion block passed to the service. Failure is reported when no service is found, openPanel
 * returns null, or any step inside the try throws. Each outcome sends a ResultCodeModel2 built for
 * the current container.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sharepanel.api.service.IIMShareOpenService
import java.net.URLDecoder

class OpenSharePanelHandler : BaseBridgeHandler3() {

	override fun handle(params: XBaseParamModel, callback: CompletionBlock<XBaseResultModel>, bridgeContext: BridgeContext2) {
		// The cast sits outside the try, so a param model of another type throws to the caller
		// instead of reaching onFailure.
		val xBridgeContext = params as ShareSheetParams
		val str = ""
		try {
			val result: Map<String, String>
			val shareType: Int = xBridgeContext.getShareType().toInt()
			val enterFrom: String = xBridgeContext.getEnterFrom() ?: ""
			val enterMethod: String = xBridgeContext.getEnterMethod() ?: ""
			val isHalfScreen: Boolean = xBridgeContext.isHalfScreen() ?: false
			val showBottomSendViewEmoji: Boolean = xBridgeContext.getShowBottomSendViewEmoji() ?: false
			// The preview cover URL is percent-decoded as UTF-8; a missing URL becomes an empty
			// string, and a malformed escape throws into the catch.
			val decodedUrl = URLDecoder.decode(xBridgeContext.getPreviewCoverUrl() ?: "", "UTF-8")
			val defaultText: String = xBridgeContext.getDefaultText() ?: ""
			val defaultSelectedUids: String = xBridgeContext.getDefaultSelectedUids() ?: ""
			val extraDataMap: Map<String, Any>? = xBridgeContext.getExtra()
			if (extraDataMap != null) {
				// each value is the string form of its entry's value
				result = extraDataMap.mapValues { it.value.toString() }
			} else {
				result = emptyMap()
			}
			val holder = BooleanHolder()
			// The flag starts true so the completion block can report success even if openPanel
			// invokes it before returning.
			holder.element = true
			val iIMShareOpenService: IIMShareOpenService? = pluggableSpi(IIMShareOpenService::class.java)
			val result2 = iIMShareOpenService?.openPanel(
				shareType,
				xBridgeContext.getScene(),
				xBridgeContext.getContentPb(),
				ShareRequestBuilder2(enterFrom, enterMethod, decodedUrl, defaultText, defaultSelectedUids, result, isHalfScreen, showBottomSendViewEmoji),
				{
					if (holder.element) {
						callback.onSuccess(ModelFactory.create(ResultCodeModel2::class.java, IBridgeSdkContext?.getContainerID()) as XBaseResultModel, "")
					}
				}
			)
			// From here on the flag is true only when a service exists and returned non-null, so
			// later completions report success only in that case.
			holder.element = result2 != null
			if (!holder.element) {
				val str3 = "open panel in fail"
				val failureModel = ModelFactory.create(ResultCodeModel2::class.java, IBridgeSdkContext?.getContainerID()) as XBaseResultModel
				StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("error - ").append(str3))
				callback.onFailure(0, str3, failureModel)
			}
		} catch (e2: Throwable) {
			val containerId = IBridgeSdkContext?.getContainerID()
			val message: String? = e2.message
			val failureModel = ModelFactory.create(ResultCodeModel2::class.java, containerId) as XBaseResultModel
			StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("error - ").append(message))
			// Falls back to the empty string when the throwable has no message; the code passed is
			// 0 here as in the other failure path.
			callback.onFailure(0, message ?: str, failureModel)
		}
	}
}
