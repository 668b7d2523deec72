/*
 * Handles the preloadPromotePage bridge call. After rejecting an empty schema, it resolves the
 * current activity to a Context and passes the schema to the promote service's openPromoteSchema.
 * Each outcome is reported through the completion block.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class PreloadPromotePageHandler extends PreloadPromotePageMethod {
	@Override
	public final void handle(XBaseParamModel xBaseParamModel, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {

		PreloadPromotePageParams params = (PreloadPromotePageParams) xBaseParamModel;

		// A null or empty schema ends here with code 0.
		if(TextUtils.isEmpty(params.getSchema())) {
			completionBlock.onFailure(0, "schema is empty", null);
			return;
		}

		Activity currentActivity = ActivityTracker.getCurrentActivity();
		if(currentActivity != null) {
			Context context = ViewUtils5.toContext(currentActivity);
			if(context != null) {
				ServiceManager.get().getService(ICommercePromoteService.class).openPromoteSchema(context, params.getSchema());
				// Code 1 with this message marks the preload case; both other exits use code 0.
				completionBlock.onFailure(1, "preload the promote page", null);
				return;
			}
		}
		completionBlock.onFailure(0, "context is null", null);
	}
}
