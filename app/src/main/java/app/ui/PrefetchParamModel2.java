/*
 * Describes the bridge call's input: two required strings, prefetchKey and apiUrl, each read
 * through a getter that is mapped by its key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface PrefetchParamModel2 extends XBaseParamModel {
   @BridgeProperty(
      isGetter = true,
      keyPath = "prefetchKey",
      required = true
   )
   String getPrefetchKey();

   @BridgeProperty(
      isGetter = true,
      keyPath = "apiUrl",
      required = true
   )
   String getApiUrl();
}
