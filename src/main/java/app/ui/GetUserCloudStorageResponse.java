/*
 * Bridge model for the get-user cloud-storage result: statusCode, statusMsg and a list of
 * UserStorageEntry key/value records, all optional. Unlike its sibling response models it uses
 * BridgeField instead of BridgeProperty. CloudStorageMethod reads all three getters and turns the
 * list into a JSON array.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

import java.util.List;

public interface GetUserCloudStorageResponse extends XBaseModel {
   /**
    * nestedClassType names UserStorageEntry as the element type of the data list.
    */
   @BridgeField(
      isGetter = true,
      keyPath = "data",
      nestedClassType = UserStorageEntry.class,
      required = false
   )
   List<UserStorageEntry> getData();

   @BridgeField(
      isGetter = true,
      keyPath = "statusCode",
      required = false
   )
   Number getStatusCode();

   @BridgeField(
      isGetter = true,
      keyPath = "statusMsg",
      required = false
   )
   String getStatusMsg();

   @BridgeField(
      isGetter = false,
      keyPath = "data",
      nestedClassType = UserStorageEntry.class,
      required = false
   )
   void setData(List<? extends UserStorageEntry> value);

   @BridgeField(
      isGetter = false,
      keyPath = "statusCode",
      required = false
   )
   void setStatusCode(Number value);

   @BridgeField(
      isGetter = false,
      keyPath = "statusMsg",
      required = false
   )
   void setStatusMsg(String value);
}
