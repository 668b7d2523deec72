/*
 * Empty result model for the ecPdpCloseTopLayer call, with no fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface CloseTopLayerResult extends XBaseResultModel {
}
