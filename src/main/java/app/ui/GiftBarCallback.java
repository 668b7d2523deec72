/*
 * Callback contract for a gift bar: update its gift list with display flags and a data channel,
 * close it, bind it to a viewer id, and show a titled banner.
 */
package app.ui;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.viewer_picks.model.GiftPickWithScore;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;

public interface GiftBarCallback {
    void updateGifts(List<GiftPickWithScore> gifts, boolean visible, boolean animated, DataChannel dataChannel, boolean priority, boolean force, boolean immediate);

    void onClose();

    void bindAssembly(long viewerId, AssemRefreshCallback callback);

    void showBanner(String title, ImageModel bannerImage);
}
