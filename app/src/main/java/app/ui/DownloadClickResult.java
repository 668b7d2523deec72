/*
 * Empty result model for download_click; it declares no properties.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface DownloadClickResult extends XBaseResultModel {
}
