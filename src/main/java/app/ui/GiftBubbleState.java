/*
 * Mutable holder for beacon bubble data: icon info, the bubble model, sponsor info, and a style
 * that defaults to 1.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftPanelBeaconBubble;
import com.bytedance.android.livesdk.model.Gift;

public final class GiftBubbleState {
    public BeaconBubbleIconInfo iconInfo;
    public GiftPanelBeaconBubble beaconBubble;
    public Gift.GiftSponsorInfo sponsorInfo;
    public int bubbleStyle = 1;
}
