/*
 * Empty bridge result model that RemoveCurrentBulletinItemMethod returns, created with the
 * container id.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel;

@ResultModelMarker
public interface RemoveCurrentBulletinItemResult extends XBaseResultModel {
}
