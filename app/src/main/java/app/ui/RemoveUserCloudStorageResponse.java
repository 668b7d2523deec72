/*
 * Bridge model for the outcome of removing user cloud-storage data: an optional numeric statusCode
 * and statusMsg. CloudStorageMethod copies both into its removeUserCloudStorageResponse JSON
 * section.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface RemoveUserCloudStorageResponse extends XBaseModel {
   @BridgeProperty(
      isGetter = true,
      keyPath = "statusCode",
      required = false
   )
   Number getStatusCode();

   @BridgeProperty(
      isGetter = true,
      keyPath = "statusMsg",
      required = false
   )
   String getStatusMsg();

   @BridgeProperty(
      isGetter = false,
      keyPath = "statusCode",
      required = false
   )
   void setStatusCode(Number value);

   @BridgeProperty(
      isGetter = false,
      keyPath = "statusMsg",
      required = false
   )
   void setStatusMsg(String value);
}
