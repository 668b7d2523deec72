/*
 * Result model carrying one optional "data" map, set by EcFetchCommonDataHandler from the card
 * service's data and read back through the same keyPath.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@BridgeResultModelAnnotation
public interface EcFetchCommonDataResult extends XBaseResultModel {
   @BridgeProperty(
         keyPath = "data",
         isGetter = false,
         required = false
   )
   void setData(Map<String, ? extends Object> data);

   @BridgeProperty(
         keyPath = "data",
         isGetter = true,
         required = false
   )
   Map<String, Object> getData();
}
