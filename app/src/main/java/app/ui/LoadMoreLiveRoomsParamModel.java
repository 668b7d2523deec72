/*
 * Declares the bridge input for loading more live rooms, which is one required map read from the
 * "loadMoreParams" key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface LoadMoreLiveRoomsParamModel extends XBaseParamModel {
   @BridgeProperty(
      isGetter = true,
      keyPath = "loadMoreParams",
      required = true
   )
   Map<String, Object> getLoadMoreParams();
}
