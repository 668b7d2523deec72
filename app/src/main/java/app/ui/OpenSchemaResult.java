/*
 * Result model with no properties, so the call returns no fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface OpenSchemaResult extends XBaseResultModel {
}
