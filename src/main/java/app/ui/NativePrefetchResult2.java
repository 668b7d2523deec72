/*
 * Result model of the bridge call: a required status limited to success, fail, none or pending,
 * plus optional response, rawResponse and requestInfo. Each field has a getter and a setter that
 * share one key path and differ only by isGetter. The setter for status carries the same enum
 * options as its getter, so both directions are held to the same four values.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface NativePrefetchResult2 extends XBaseResultModel {
   @BridgeProperty(
      isEnum = true,
      isGetter = true,
      keyPath = "status",
      required = true
   )
   @BridgeEnumValues(option = {"success", "fail", "none", "pending"})
   String getStatus();

   @BridgeProperty(
      isEnum = true,
      isGetter = false,
      keyPath = "status",
      required = true
   )
   @BridgeEnumValues(option = {"success", "fail", "none", "pending"})
   void setStatus(String status);

   /**
    * response and requestInfo are typed Object, so they can hold any JSON-like value. rawResponse
    * is kept as a plain string.
    */
   @BridgeProperty(
      isGetter = true,
      keyPath = "response",
      required = false
   )
   Object getResponse();

   @BridgeProperty(
      isGetter = false,
      keyPath = "response",
      required = false
   )
   void setResponse(Object response);

   @BridgeProperty(
      isGetter = true,
      keyPath = "rawResponse",
      required = false
   )
   String getRawResponse();

   @BridgeProperty(
      isGetter = false,
      keyPath = "rawResponse",
      required = false
   )
   void setRawResponse(String rawResponse);

   @BridgeProperty(
      isGetter = true,
      keyPath = "requestInfo",
      required = false
   )
   Object getRequestInfo();

   @BridgeProperty(
      isGetter = false,
      keyPath = "requestInfo",
      required = false
   )
   void setRequestInfo(Object requestInfo);
}
