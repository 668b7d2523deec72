/*
 * Declares the typed parameters of the bridge "dialog" call. Each getter's annotation binds it to
 * one key of the incoming request, and every key is marked as not required. The nine key paths
 * match the params list in DialogXBridgeMethod's method info.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface DialogParamModel extends XBaseParamModel {
   /**
    * A boxed Number rather than a primitive, so an absent optional radius can be represented as
    * null.
    */
   @BridgeProperty(
      isGetter = true,
      keyPath = "corner_radius",
      required = false
   )
   Number getCornerRadius();

   @BridgeProperty(
      isGetter = true,
      keyPath = "key",
      required = false
   )
   String getKey();

   @BridgeProperty(
      isGetter = true,
      keyPath = "left_button_text",
      required = false
   )
   String getLeftButtonText();

   @BridgeProperty(
      isGetter = true,
      keyPath = "left_button_text_color",
      required = false
   )
   String getLeftButtonTextColor();

   @BridgeProperty(
      isGetter = true,
      keyPath = "right_button_text",
      required = false
   )
   String getRightButtonText();

   @BridgeProperty(
      isGetter = true,
      keyPath = "right_button_text_color",
      required = false
   )
   String getRightButtonTextColor();

   @BridgeProperty(
      isGetter = true,
      keyPath = "text",
      required = false
   )
   String getText();

   @BridgeProperty(
      isGetter = true,
      keyPath = "title",
      required = false
   )
   String getTitle();

   @BridgeProperty(
      isGetter = true,
      keyPath = "type",
      required = false
   )
   String getType();
}
