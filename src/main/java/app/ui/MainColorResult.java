/*
 * Result model for getImageMainColor; its getter and setter share the required mainColor key,
 * which holds a "#RRGGBB" string.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface MainColorResult extends XBaseResultModel {

    @ParamField(isGetter = true, keyPath = "mainColor", required = true)
    String getMainColor();

    @ParamField(isGetter = false, keyPath = "mainColor", required = true)
    void setMainColor(String str);
}
