/*
 * Bridge model carrying one required boolean under the key is_minor, which isMinor reads and
 * setMinor writes.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface MinorStatusModel extends XBaseModel {
   @BridgeProperty(
      isGetter = true,
      keyPath = "is_minor",
      required = true
   )
   Boolean isMinor();

   @BridgeProperty(
      isGetter = false,
      keyPath = "is_minor",
      required = true
   )
   void setMinor(Boolean minor);
}
