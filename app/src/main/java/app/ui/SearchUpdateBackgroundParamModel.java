/*
 * Bridge parameter model with two required numeric fields, startPoint and endPoint, which the
 * handler averages into a background progress value.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface SearchUpdateBackgroundParamModel extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "endPoint", required = true)
    Number getEndPoint();

    @BridgeProperty(isGetter = true, keyPath = "startPoint", required = true)
    Number getStartPoint();
}
