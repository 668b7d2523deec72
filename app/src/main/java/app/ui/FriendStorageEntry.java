/*
 * Optional bridge model for one string key/value pair in a friend's stored data, mapped to the
 * keys "key" and "value". Either getter may return null, and CloudStorageMethod copies the values
 * as they are.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface FriendStorageEntry extends XBaseModel {
   @BridgeProperty(
      isGetter = true,
      keyPath = "key",
      required = false
   )
   String getKey();

   @BridgeProperty(
      isGetter = true,
      keyPath = "value",
      required = false
   )
   String getValue();

   @BridgeProperty(
      isGetter = false,
      keyPath = "key",
      required = false
   )
   void setKey(String value);

   @BridgeProperty(
      isGetter = false,
      keyPath = "value",
      required = false
   )
   void setValue(String value);
}
