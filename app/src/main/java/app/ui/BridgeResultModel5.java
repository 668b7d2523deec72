/*
 * Marker interface that gives a bridge result model its own type and adds no members.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface BridgeResultModel5 extends XBaseResultModel {
}
