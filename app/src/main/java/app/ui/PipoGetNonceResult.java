/*
 * Result model for pipo.getNonce with three required string fields, each exposed as a setter and
 * getter pair bound to the same keyPath. PipoGetNonceSuccessContinuation creates an instance
 * through XModelFactory with the handler's container ID. It copies the nonce, merchant id and
 * merchant user id from a Cashier into it, then passes it to onSuccess.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@BridgeResultModelAnnotation
public interface PipoGetNonceResult extends XBaseResultModel {
   /**
    * 设置"nonce"字段的值，参数类型为String，不可为null
    */
   @BridgeProperty(
         keyPath = "nonce",
         isGetter = false,
         required = true
   )
   void setNonce(String nonce);

   /**
    * 返回"nonce"字段的值，类型为String，不可为null
    */
   @BridgeProperty(
         keyPath = "nonce",
         isGetter = true,
         required = true
   )
   String getNonce();

   /**
    * 设置"merchantId"字段的值，参数类型为String，不可为null
    */
   @BridgeProperty(
         keyPath = "merchantId",
         isGetter = false,
         required = true
   )
   void setMerchantId(String merchantId);

   /**
    * 返回"merchantId"字段的值，类型为String，不可为null
    */
   @BridgeProperty(
         keyPath = "merchantId",
         isGetter = true,
         required = true
   )
   String getMerchantId();

   /**
    * 设置"merchantUserId"字段的值，参数类型为String，不可为null
    */
   @BridgeProperty(
         keyPath = "merchantUserId",
         isGetter = false,
         required = true
   )
   void setMerchantUserId(String merchantUserId);

   /**
    * 返回"merchantUserId"字段的值，类型为String，不可为null
    */
   @BridgeProperty(
         keyPath = "merchantUserId",
         isGetter = true,
         required = true
   )
   String getMerchantUserId();
}
