/*
 * Bridge parameter model for the entrance config call, where both the numeric rootEnterFromType
 * and the source string are declared required.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

@EmptyMarkerAnnotation1
public interface EntranceConfigParams extends XBaseParamModel {
    @BridgeProperty(isGetter = true, keyPath = "rootEnterFromType", required = true)
    Number getRootEnterFromType();

    @BridgeProperty(isGetter = true, keyPath = "source", required = true)
    String getSource();
}
