/*
 * Declares the parameter model for the getABTestParams bridge call, whose one optional key
 * "ab_test_names" is read as a list of strings.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@EmptyMarkerAnnotation1
public interface AbTestParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "ab_test_names", primitiveClassType = String.class, required = false)
    List<String> getAb_test_names();
}
