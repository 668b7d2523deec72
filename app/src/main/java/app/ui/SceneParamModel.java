/*
 * Bridge parameter model that adds no fields to XBaseParamModel.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamAnnotation
public interface SceneParamModel extends XBaseParamModel {
}
