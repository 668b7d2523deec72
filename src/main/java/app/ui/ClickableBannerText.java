/*
 * Banner text item that forwards its text and visibility, always passing true as the second
 * argument to RivalsBannerItem.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData;

public final class ClickableBannerText extends RivalsBannerItem {
    public ClickableBannerText(RivalsListsData.BannerText bannerText, boolean visible) {
        super(bannerText, true, visible);
    }
}
