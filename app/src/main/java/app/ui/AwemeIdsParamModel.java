/*
 * Bridge parameter model with one required field: the list of string IDs read from the request key
 * awemeIDs.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel;

import java.util.List;

@EmptyMarkerAnnotation1
public interface AwemeIdsParamModel extends XBaseParamModel {

    @BridgeProperty(isGetter = true, keyPath = "awemeIDs", primitiveClassType = String.class, required = true)
    List<String> getAwemeIDs();
}
