/*
 * Empty result model for the feedback sheet bridge call; it adds no fields of its own.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface OpenFeedbackSheetResult extends XBaseResultModel {

}
