/*
 * Result model for the login bridge call, adding no keys of its own to XBaseResultModel.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface LoginResultModel extends XBaseResultModel {
}
