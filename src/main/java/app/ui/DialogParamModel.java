package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

/**
 * All nine fields are marked optional, so handlers should expect any of them to be absent.
 */
@BridgeParamAnnotation
public interface DialogParamModel extends XBaseParamModel {
   /**
    * Numeric, unlike every other field here, which is a string.
    */
   @BridgeField(
      isGetter = true,
      keyPath = "corner_radius",
      required = false
   )
   Number getCornerRadius();

   @BridgeField(
      isGetter = true,
      keyPath = "key",
      required = false
   )
   String getKey();

   @BridgeField(
      isGetter = true,
      keyPath = "left_button_text",
      required = false
   )
   String getLeftButtonText();

   @BridgeField(
      isGetter = true,
      keyPath = "left_button_text_color",
      required = false
   )
   String getLeftButtonTextColor();

   @BridgeField(
      isGetter = true,
      keyPath = "right_button_text",
      required = false
   )
   String getRightButtonText();

   @BridgeField(
      isGetter = true,
      keyPath = "right_button_text_color",
      required = false
   )
   String getRightButtonTextColor();

   @BridgeField(
      isGetter = true,
      keyPath = "text",
      required = false
   )
   String getText();

   @BridgeField(
      isGetter = true,
      keyPath = "title",
      required = false
   )
   String getTitle();

   @BridgeField(
      isGetter = true,
      keyPath = "type",
      required = false
   )
   String getType();
}
