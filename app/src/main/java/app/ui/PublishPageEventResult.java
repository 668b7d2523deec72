/*
 * Empty bridge result model that PublishPageEventMethod creates and returns on success.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface PublishPageEventResult extends XBaseResultModel {
}
