/*
 * Result model with one optional "data" map, which MinisGetPlayerConfigHandler fills with the
 * player config setting converted to a map.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

@BridgeResultModelAnnotation
public interface MinisPlayerConfigResult extends XBaseResultModel {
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
