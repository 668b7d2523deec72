/*
 * Empty result model returned to the caller after a dynamic card event.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface DynamicCardEventResult extends XBaseResultModel {
}
