/*
 * Parameter model for the search history bridge call, carrying only the required numeric
 * rootEnterFromType.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface GetSearchHistoryParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "rootEnterFromType", required = true)
    Number getRootEnterFromType();
}
