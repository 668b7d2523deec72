/*
 * Declares the bridge output for loading more live rooms. It holds one required map under
 * "jsonDict", which the getter reads and the setter writes.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@EmptyMarkerAnnotation2
public interface LoadMoreLiveRoomsResultModel extends XBaseResultModel {
   @BridgeProperty(
      isGetter = true,
      keyPath = "jsonDict",
      required = true
   )
   Map<String, Object> getJsonDict();

   @BridgeProperty(
      isGetter = false,
      keyPath = "jsonDict",
      required = true
   )
   void setJsonDict(Map<String, ? extends Object> jsonDict);
}
