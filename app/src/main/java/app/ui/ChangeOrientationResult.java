/*
 * Bridge result model with no fields, returned by the changeScreenOrientation method.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface ChangeOrientationResult extends XBaseResultModel {
}
