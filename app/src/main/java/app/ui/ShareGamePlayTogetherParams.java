/*
 * Input model for the ShareGamePlayTogether bridge call, holding one optional string under the
 * _jsb_secure_dataflow_id key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ShareGamePlayTogetherParams extends XBaseParamModel {
   @BridgeProperty(
           isGetter = true,
           required = false,
           keyPath = "_jsb_secure_dataflow_id"
   )
   String getJsbSecureDataflowId();
}
