/*
 * Declares an empty result model type used by the PDF-opening bridge method.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface OpenPdfResult extends XBaseResultModel {

}
