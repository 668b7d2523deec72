/*
 * Handles the load-more bridge call. It reads the cursor from the params and the host view from
 * the SDK context. It then launches LoadMoreLiveRoomsCallback in the view's lifecycle with the
 * params, cursor, view, this method, the completion block and the e-commerce search service.
 */
package app.ui;

import android.view.View;

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService;

import java.util.Map;

public final class LoadMoreLiveRoomsHandler extends AbstractLoadMoreLiveRoomsMethod {
   @Override
   public final void handle(XBaseParamModel model, CompletionBlock block, BridgeContext context) {
      Map<String, Object> loadMoreParams = ((LoadMoreLiveRoomsParamModel) model).getLoadMoreParams();
      Object cursorValue = loadMoreParams.get("cursor");
      View view = null;
      // A missing cursor, or one that is not an Integer such as a String value, becomes null.
      Integer cursor = cursorValue instanceof Integer ? (Integer) cursorValue : null;
      BridgeSdkContext sdkContext = context instanceof BridgeSdkContext ? (BridgeSdkContext) context : null;
      if (sdkContext != null) {
         view = sdkContext.getView();
      }

      IEcomSearchService service = EcomSearchServiceProvider.getEcomSearchService();
      // Without an SDK context or view nothing is launched, so this method does not call the
      // completion block.
      if (view != null) {
         LifecycleUtils2.launchInView(view, new LoadMoreLiveRoomsCallback(loadMoreParams, cursor, view, this, block, service, null));
      }
   }
}
