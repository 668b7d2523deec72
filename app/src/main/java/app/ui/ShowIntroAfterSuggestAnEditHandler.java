/*
 * Bridge handler for showIntroAfterSuggestAnEdit. It stores the isAuditCountry flag as a "1" or
 * "0" string extra on the hosting activity's intent and then finishes that activity. It reports
 * success with an empty result model whether or not an activity was found.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

public final class ShowIntroAfterSuggestAnEditHandler extends ShowIntroAfterSuggestAnEditMethod {

  @Override
  public void handle(XBaseParamModel paramVar, CompletionBlock completionBlock, BridgeContext2 bridgeContext) {
    ShowIntroParams params = (ShowIntroParams) paramVar;
    BridgeSdkContext sdkContext = IBridgeSdkContext;
    // If the SDK context, its Context or the resolved Activity is null, nothing is stored or
    // finished, but success is still reported below.
    if (sdkContext != null) {
      Context context = sdkContext.getContext();
      if (context != null) {
        Activity activity = TuxDialogHelper.findActivity(context);
        if (activity != null) {
          activity.getIntent().putExtra("is_audit_country", params.isAuditCountry() ? "1" : "0");
          activity.finish();
        }
      }
    }

    completionBlock.onSuccess((XBaseResultModel) ModelFactory.create(ShowIntroResult.class, null), "");
  }
}
