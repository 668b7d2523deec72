/*
 * Empty result model for the legacy feedback sheet bridge call; it declares no fields of its own.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface OpenFeedbackSheetLegacyResult extends XBaseResultModel {
}
