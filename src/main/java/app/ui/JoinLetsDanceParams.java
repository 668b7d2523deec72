/*
 * Parameter model for the join call, with two required string keys; userType is limited to guest
 * or audience.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface JoinLetsDanceParams extends XBaseParamModel {

    @ModelField(isGetter = true, isEnum = true, keyPath = "userType", required = true)
    @ModelEnumOptions(option = {"guest", "audience"})
    String getUserType();

    @ModelField(isGetter = true, keyPath = "requestPage", required = true)
    String getRequestPage();
}
