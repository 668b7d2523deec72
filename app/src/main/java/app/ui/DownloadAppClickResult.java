/*
 * Empty result model that marks a successful download_app_click call with no fields.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface DownloadAppClickResult extends XBaseResultModel {
}
