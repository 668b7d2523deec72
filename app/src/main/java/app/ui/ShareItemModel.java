/*
 * Empty bridge model used as the element type of ShareLiveEventParams.getShareitems.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface ShareItemModel extends XBaseModel {
}
