/*
 * Bridge result model with one required field, awemes, a list of objects that the setter and the
 * getter both map to the same key.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

import java.util.List;

@EmptyMarkerAnnotation2
public interface AwemesResultModel extends XBaseResultModel {

    @BridgeProperty(isGetter = false, keyPath = "awemes", required = true)
    void setAwemes(List<? extends Object> list);

    @BridgeProperty(isGetter = true, keyPath = "awemes", required = true)
    List<Object> getAwemes();
}
