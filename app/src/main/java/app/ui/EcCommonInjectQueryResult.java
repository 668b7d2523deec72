/*
 * Bridge result model whose one required "result" map is written and read through a setter and
 * getter bound to the same keyPath.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.Map;

/**
 * EcCommonGetInjectQueryParamsHandler fills this with a single entry, keyed by the matched host.
 */
@BridgeResultModelAnnotation
public interface EcCommonInjectQueryResult extends XBaseResultModel {
   /**
    * 返回"result"字段的值，类型为Map[String,Any?]，不可为null
    */
   @BridgeProperty(
         keyPath = "result",
         isGetter = true,
         required = true
   )
   Map<String, Object> getResult();

   /**
    * 设置"result"字段的值，参数类型为Map[String,Any?]，不可为null
    */
   @BridgeProperty(
         keyPath = "result",
         isGetter = false,
         required = true
   )
   void setResult(Map<String, ? extends Object> result);
}
