/*
 * Result type with no members of its own, which ShowNfcScanHandler builds through ModelFactory
 * after it starts a scan.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface EnableNfcSheetResult extends XBaseResultModel {
}
