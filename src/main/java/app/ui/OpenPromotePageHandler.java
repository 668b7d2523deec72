/*
 * Handles the openPromotePage bridge call. It rejects an empty schema, finds the current activity
 * and converts it to a Context. It then asks the commerce promote service to open the schema and
 * reports each outcome through the completion block.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class OpenPromotePageHandler extends OpenPromotePageMethod {
	@Override
	public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {

		OpenPromotePageParams params = (OpenPromotePageParams) xBaseParamModel;

		// TextUtils.isEmpty is true for both null and "", so either case ends here with code 0.
		if(TextUtils.isEmpty(params.getSchema())) {
			completionBlock.onFailure(0, "schema is empty", null);
			return;
		}

		Activity currentActivity = ActivityTracker.getCurrentActivity();
		if(currentActivity != null) {
			Context context = ViewUtils5.toContext(currentActivity);
			if(context != null) {
				ServiceManager.get().getService(ICommercePromoteService.class).openPromotePage(context, params.getSchema());
				// Code 1 with this message marks the opened case; both early exits use code 0.
				completionBlock.onFailure(1, "open the promote page", null);
				return;
			}
		}

		completionBlock.onFailure(0, "context is null", null);
	}
}
