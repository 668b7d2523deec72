/*
 * Result type of enableBlockBackPress; it declares nothing beyond XBaseResultModel.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface BlockBackPressResultModel extends XBaseResultModel {
}
