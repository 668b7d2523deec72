/*
 * Declares the empty parameter model of the getRoomTrackParam bridge method.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@BridgeParamModel
public interface RoomTrackParamModel extends XBaseParamModel {
}
