/*
 * Optional nested bridge model carrying the enterFrom tracking value for the subscribe card.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface NoticeTrackingParams extends XBaseModel {
    @BridgeProperty(isGetter = true, keyPath = "enterFrom", required = false)
    String getEnterFrom();
}
