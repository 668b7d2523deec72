/*
 * Bridge result model with one required string, eventID, read and written through a getter and
 * setter mapped to the same key path.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@app.ui.EventIdResult
public interface EventIdResultModel extends XBaseResultModel {
    @app.ui.BridgeParamField(isGetter = true, keyPath = "eventID", required = true)
    String getEventID();
    @app.ui.BridgeParamField(isGetter = false, keyPath = "eventID", required = true)
    void setEventID(String value);
}
