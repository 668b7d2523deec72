/*
 * Empty bridge result model for the sub-report call that adds nothing to the base result model.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface SubReportResult extends XBaseResultModel {
}
