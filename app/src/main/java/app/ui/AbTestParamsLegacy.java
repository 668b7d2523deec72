/*
 * Parameter model with one optional list under "ab_test_names"; unlike AbTestParams, it declares
 * no element class type.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@EmptyMarkerAnnotation1
public interface AbTestParamsLegacy extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "ab_test_names", required = false)
    List<String> getAb_test_names();
}
