/*
 * Bridge model with one optional nested field at key path channel_info, written and read as a
 * LayoutInfoModel through the paired setter and getter.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface ChannelInfoModel extends XBaseModel {
    @BridgeField(isGetter = false, keyPath = "channel_info", nestedClassType = LayoutInfoModel.class, required = false)
    void setChannelInfo(LayoutInfoModel channelInfo);

    @BridgeField(isGetter = true, keyPath = "channel_info", nestedClassType = LayoutInfoModel.class, required = false)
    LayoutInfoModel getChannelInfo();
}
