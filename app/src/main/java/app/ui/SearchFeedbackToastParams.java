/*
 * Declares the bridge parameters for the feedback toast call: required type and content strings
 * plus a required numeric duration, each read through a getter bound to its key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface SearchFeedbackToastParams extends XBaseParamModel {
   @BridgeProperty(
      isGetter = true,
      keyPath = "type",
      required = true
   )
   String getType();

   @BridgeProperty(
      isGetter = true,
      keyPath = "content",
      required = true
   )
   String getContent();

   @BridgeProperty(
      isGetter = true,
      keyPath = "duration",
      required = true
   )
   Number getDuration();
}
