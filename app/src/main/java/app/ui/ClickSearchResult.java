/*
 * Marker result model for click-search bridge calls, adding no members of its own.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface ClickSearchResult extends XBaseResultModel {
}
