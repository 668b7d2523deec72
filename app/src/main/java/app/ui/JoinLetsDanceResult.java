/*
 * Result model for the joinLetsDanceGame bridge call, declaring nothing beyond its base.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface JoinLetsDanceResult extends XBaseResultModel {
}
