package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

/**
 * One key/value pair inside a friend's storage data. Both fields are optional.
 */
public interface FriendStorageEntry extends XBaseModel {
   @BridgeField(
      isGetter = true,
      keyPath = "key",
      required = false
   )
   String getKey();

   @BridgeField(
      isGetter = true,
      keyPath = "value",
      required = false
   )
   String getValue();

   @BridgeField(
      isGetter = false,
      keyPath = "key",
      required = false
   )
   void setKey(String value);

   @BridgeField(
      isGetter = false,
      keyPath = "value",
      required = false
   )
   void setValue(String value);
}
