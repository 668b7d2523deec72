/*
 * Bridge data model for a friend cloud storage response, with optional data, statusCode and
 * statusMsg keys, each read and written through an annotated getter and setter pair.
 * StorageResultModel nests it under getFriendCloudStorageResponse.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface FriendStorageResponseModel extends XBaseModel {
  @BridgeProperty(
      isGetter = true,
      keyPath = "data",
      nestedClassType = FriendCloudStorageUser.class,
      required = false)
  List<FriendCloudStorageUser> getData();

  @BridgeProperty(isGetter = true, keyPath = "statusCode", required = false)
  Number getStatusCode();

  @BridgeProperty(isGetter = true, keyPath = "statusMsg", required = false)
  String getStatusMsg();

  /**
   * The setter accepts a list of any FriendCloudStorageUser subtype, while the getter returns the
   * declared element type; both use the same data key.
   */
  @BridgeProperty(
      isGetter = false,
      keyPath = "data",
      nestedClassType = FriendCloudStorageUser.class,
      required = false)
  void setData(List<? extends FriendCloudStorageUser> data);

  @BridgeProperty(isGetter = false, keyPath = "statusCode", required = false)
  void setStatusCode(Number statusCode);

  @BridgeProperty(isGetter = false, keyPath = "statusMsg", required = false)
  void setStatusMsg(String statusMsg);
}
