/*
 * Optional bridge model for one friend's cloud-storage record. Each getter/setter pair is tied by
 * its BridgeProperty annotation to one JSON key: avatarUrl, data, displayName or openId. None is
 * required, so any getter may return null. CloudStorageMethod reads these getters to build the
 * friend JSON it returns.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface FriendCloudStorageUser extends XBaseModel {
   @BridgeProperty(
      isGetter = true,
      keyPath = "avatarUrl",
      required = false
   )
   String getAvatarUrl();

   /**
    * nestedClassType names FriendStorageEntry as the element type of the data list.
    */
   @BridgeProperty(
      isGetter = true,
      keyPath = "data",
      nestedClassType = FriendStorageEntry.class,
      required = false
   )
   List<FriendStorageEntry> getData();

   @BridgeProperty(
      isGetter = true,
      keyPath = "displayName",
      required = false
   )
   String getDisplayName();

   @BridgeProperty(
      isGetter = true,
      keyPath = "openId",
      required = false
   )
   String getOpenId();

   @BridgeProperty(
      isGetter = false,
      keyPath = "avatarUrl",
      required = false
   )
   void setAvatarUrl(String value);

   /**
    * Accepts a list of any FriendStorageEntry subtype under the same key and element type as
    * getData.
    */
   @BridgeProperty(
      isGetter = false,
      keyPath = "data",
      nestedClassType = FriendStorageEntry.class,
      required = false
   )
   void setData(List<? extends FriendStorageEntry> value);

   @BridgeProperty(
      isGetter = false,
      keyPath = "displayName",
      required = false
   )
   void setDisplayName(String value);

   @BridgeProperty(
      isGetter = false,
      keyPath = "openId",
      required = false
   )
   void setOpenId(String value);
}
