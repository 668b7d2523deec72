/*
 * Result model with no keys of its own, matching a bridge spec that lists no results.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface SetMessageFlightStatusResult extends XBaseResultModel {
}
