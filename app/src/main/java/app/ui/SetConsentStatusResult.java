/*
 * Result model with no properties; the call reports success simply by completing.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface SetConsentStatusResult extends XBaseResultModel {
}
