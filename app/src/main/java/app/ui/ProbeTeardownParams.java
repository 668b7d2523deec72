/*
 * Input model for probe teardown, reading a single required entrance string.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface ProbeTeardownParams extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "entrance", required = true)
    String getEntrance();
}
