/*
 * Result model with no fields, so success replies carry no data.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface DarkModeAltResult extends XBaseResultModel {

}
