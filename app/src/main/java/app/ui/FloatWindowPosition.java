/*
 * Nested bridge model for a float window's placement, with optional numeric bottom and right keys;
 * StartLiveFloatWindowParams embeds it under position.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface FloatWindowPosition extends XBaseModel {
   @BridgeProperty(
           isGetter = true,
           required = false,
           keyPath = "bottom"
   )
   Number getBottom();

   @BridgeProperty(
           isGetter = true,
           required = false,
           keyPath = "right"
   )
   Number getRight();
}
