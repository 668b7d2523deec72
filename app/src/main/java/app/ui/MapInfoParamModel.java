/*
 * Marks the bridge parameter model used by the map-info bridge method and adds nothing to
 * XBaseParamModel.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface MapInfoParamModel extends XBaseParamModel {
}
