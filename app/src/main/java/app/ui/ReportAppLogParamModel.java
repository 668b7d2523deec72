/*
 * Parameters of x.reportAppLog, of which only eventName is marked required. addCommonParams and
 * params may read as null, which ReportAppLogMethod treats as false and as no extra fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.Map;

@EmptyMarkerAnnotation1
public interface ReportAppLogParamModel extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "addCommonParams", required = false)
    Boolean getAddCommonParams();

    @BridgeProperty(isGetter = true, keyPath = "eventName", required = true)
    String getEventName();

    @BridgeProperty(isGetter = true, keyPath = "params", required = false)
    Map<String, Object> getParams();

}
