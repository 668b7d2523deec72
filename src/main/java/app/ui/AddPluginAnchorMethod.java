/*
 * Handles the addPluginAnchor bridge call. It rejects the request when pluginInfo is empty or
 * keyword is null or empty, each time with code 0 and a matching message passed to onFailure.
 * Otherwise it serializes pluginInfo to a JSON string, builds an AnchorTransData of the service
 * plugin anchor type from the keyword, subType and that string, posts it through EventBus2, and
 * answers onSuccess with code 1 and "ok".
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;
import com.ss.android.ugc.aweme.creative.model.AnchorTransData;

import org.json.JSONObject;

public final class AddPluginAnchorMethod extends AddPluginAnchorBase {

	@Override
	public final void handle(final XBaseParamModel param,
							 final CompletionBlock callback,
							 final BridgeContext2 bridgeContext) {
		AddPluginAnchorParams params = (AddPluginAnchorParams) param;

		// This check runs first, so a request missing both fields reports only the pluginInfo
		// error.
		if (params.getPluginInfo().isEmpty()) {
			XBaseModel resultModel = ModelFactory.createModel(AddPluginAnchorResult.class, null);
			((AddPluginAnchorResult) resultModel).setCode(0);
			((AddPluginAnchorResult) resultModel).setMsg("pluginInfo is empty");
			((CompletionBlock<XBaseResultModel>) callback).onFailure(0, "pluginInfo is empty", (XBaseResultModel) resultModel);
			return;
		}

		String keyword = params.getKeyword();
		if (keyword == null || keyword.length() == 0) {
			XBaseModel resultModel = ModelFactory.createModel(AddPluginAnchorResult.class, null);
			((AddPluginAnchorResult) resultModel).setCode(0);
			((AddPluginAnchorResult) resultModel).setMsg("keyword is empty");
			((CompletionBlock<XBaseResultModel>) callback).onFailure(0, "keyword is empty", (XBaseResultModel) resultModel);
			return;
		}

		// The map is wrapped in a JSONObject and turned into the string carried by the anchor
		// data.
		String pluginInfoJson = ViewUtils5.jsonToString(new JSONObject(params.getPluginInfo()));

		int anchorType = AnchorType4.SERVICE_PLUGIN.getTYPE();
		String anchorKeyword = params.getKeyword();
		// A null subType becomes an empty string in the anchor data.
		String subType = params.getSubType();
		AnchorTransData anchorTransData = new AnchorTransData(
				anchorType,
				"",
				anchorKeyword,
				"",
				1,
				"",
				null,
				true,
				"",
				"",
				Long.MAX_VALUE,
				"",
				subType == null ? "" : subType,
				true,
				pluginInfoJson,
				null,
				null,
				null,
				0,
				-1,
				null);
		EventBus2.post(new AnchorEventPoster(anchorTransData));

		// Success is reported only after the post call returns.
		XBaseModel resultModel = ModelFactory.createModel(AddPluginAnchorResult.class, null);
		((AddPluginAnchorResult) resultModel).setCode(1);
		((AddPluginAnchorResult) resultModel).setMsg("ok");
		((CompletionBlock<XBaseResultModel>) callback).onSuccess((XBaseResultModel) resultModel, "");
	}
}
