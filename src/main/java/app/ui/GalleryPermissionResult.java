/*
 * Result model holding one permission string, read and written through the required permission
 * keyPath.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface GalleryPermissionResult extends XBaseResultModel {
    @ModelProperty(isGetter = true, keyPath = "permission", required = true)
    String getPermission();

    @ModelProperty(isGetter = false, keyPath = "permission", required = true)
    void setPermission(String str);
}
