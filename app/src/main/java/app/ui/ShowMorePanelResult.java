/*
 * Result type for the show-more-panel bridge call; declares no members of its own.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface ShowMorePanelResult extends XBaseResultModel {
}
