/*
 * Marker interface that adds no members to XBaseResultModel and carries EmptyMarkerAnnotation2.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface BridgeResultModel3 extends XBaseResultModel {}
