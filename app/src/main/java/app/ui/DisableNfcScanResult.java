/*
 * Result type with no members of its own, which DisableNfcScanHandler builds through ModelFactory
 * and reports on success.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@EmptyMarkerAnnotation2
public interface DisableNfcScanResult extends XBaseResultModel {
}
