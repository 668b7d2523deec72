/*
 * Parameter model for the settings jump call, with one optional string read from the
 * _jsb_secure_dataflow_id key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface JumpParams extends XBaseParamModel {
    @ParamField(
            isGetter = true,
            keyPath = "_jsb_secure_dataflow_id",
            required = false
    )
    String getJsbSecureDataflowId();
}
