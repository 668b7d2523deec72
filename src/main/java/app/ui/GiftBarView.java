/*
 * View contract for a bar that shows a gift list and a banner image that can later be hidden.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdk.viewer_picks.model.GiftPickWithScore;

import java.util.List;

public interface GiftBarView {
    View getView();

    void setGiftList(List<GiftPickWithScore> gifts);

    void setBanner(ImageModel bannerImage);

    void hideBanner();
}
