/*
 * A mutable set of flags and models that describes which banner the gift panel should show for one
 * gift. The gift list callback fills it in and the presenter reads it. Two checks derive decisions
 * from these fields: whether the challenge Lynx banner applies, and whether the gift counts as a
 * color banner.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.model.GiftChallengeProgress;
import com.bytedance.android.livesdk.gift.model.GiftColorInfo;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.GiftPanelBanner;
import com.bytedance.android.livesdk.model.GiftRandomEffectInfo;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.List;

public final class GiftBannerState {
    public List<GiftColorInfo> colorInfos;
    public long costTotal;
    public boolean countdown;
    public ViewerWishesInfo bannerConfig;
    public GiftPanelBanner defaultBanner;
    public GiftPanelBanner liveGoalBanner;
    public boolean firstRecharge;
    public Gift gift;
    public long giftId;
    public boolean giftChallenge;
    public boolean goalGift;
    public boolean hasGoal;
    public boolean fromCache;
    public boolean sendReady;
    public boolean isSendError;
    public boolean isLocked;
    public boolean highlight;
    public boolean loading;
    public ImageFlagHolder mode;
    public boolean matchOnly;
    public boolean userLevel;
    public boolean lynxBannerShown;
    public boolean needUpdate;
    public GiftPanelBanner panelBanner;
    public GiftRandomEffectInfo randomEffectInfo;
    public Room room;
    public GiftPanelBanner secondaryGoalBanner;
    public boolean showDefault;
    public boolean showNormal;

    /**
     * Returns true only when the gift is not locked, progress is present, its status is 1, 2 or 3,
     * and panelBanner carries a non-empty bannerLynxExtra. For example, status 2 with an empty
     * extra gives false. Because this reads panelBanner, callers must set that field first.
     */
    public final boolean shouldShowLynxBanner(GiftChallengeProgress progress, boolean isLocked) {
        if (isLocked || progress == null) return false;
        switch (progress.status) {
            case 1:
            case 2:
            case 3:
                if (panelBanner == null) return false;
                String lynxExtra = panelBanner.bannerLynxExtra;
                if (lynxExtra != null) {
                    return lynxExtra.length() > 0;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * A color gift that has a panel banner in a VIDEO stream room returns false at once. Every
     * other case, including a missing room, falls through to the list check, which needs more than
     * one color info, so a single entry gives false.
     */
    public final boolean isColorBanner() {
        Gift gift = this.gift;
        if (gift != null && gift.isColorGift()) {
            Gift gift2 = this.gift;
            if (gift2 != null && gift2.giftPanelBanner != null) {
                LiveMode streamType = this.room != null ? this.room.getStreamType() : null;
                if (streamType == LiveMode.VIDEO) {
                    return false;
                }
            }
        }
        List<GiftColorInfo> list = colorInfos;
        return list != null && !list.isEmpty() && list.size() > 1;
    }
}
