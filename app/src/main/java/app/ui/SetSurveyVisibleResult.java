/*
 * Result model for setSurveyVisible; it declares no properties of its own.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface SetSurveyVisibleResult extends XBaseResultModel {
}
