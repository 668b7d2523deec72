/*
 * Handles ec_fetch_common_data. It takes DialogData2 from the SDK context, asks
 * IPdpCardBridgeService for card data built from it, and returns that map as "data". It has no
 * failure callback path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.jsb.service.IPdpCardBridgeService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.HashMap;

public final class EcFetchCommonDataHandler extends EcFetchCommonDataMethod {
   @Override
   public final void handle(XBaseParamModel params, CompletionBlock callback, BridgeContext type) {
      BridgeSdkContext context = IBridgeSdkContext;
      // Without an SDK context, getCardData receives null.
      DialogData2 dialogData = context != null ? context.getData(DialogData2.class) : null;
      HashMap<String, Object> cardData = ServiceManager.get().getService(IPdpCardBridgeService.class).getCardData(dialogData);
      // Created with a null container ID, whereas the inject-query handler passes the context's
      // container ID.
      EcFetchCommonDataResult result = (EcFetchCommonDataResult) ModelFactory.createModel(EcFetchCommonDataResult.class, null);
      result.setData(cardData);
      callback.onSuccess(result, "");
   }
}
