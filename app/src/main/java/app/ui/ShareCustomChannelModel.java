/*
 * Empty bridge model used as the element type of ShareLiveEventParams.getShareCustomChannels.
 */
package app.ui;

import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseModel;

public interface ShareCustomChannelModel extends XBaseModel {
}
