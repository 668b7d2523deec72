/*
 * Marks bridge result models, adding nothing to the base result model type.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface BridgeResultModel extends XBaseResultModel {
}
