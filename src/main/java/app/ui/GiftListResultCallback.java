/*
 * Reacts to a new gift list by deciding whether, and how, the top banner of the gift panel must be
 * refreshed for the latest gift. It stores the result on the presenter, looks up that gift on the
 * first page, and fills a fresh GiftBannerState with the gift's random effect info and
 * first-recharge flag. It then searches the presenter's gift items by live session key.
 * updateBanner is called for a random-effect gift at entrance 1, for a goal gift whose live goal
 * banner should show, or for a gift-challenge stage gift that does not qualify for the Lynx
 * banner. All other cases return without a banner update from here.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService;
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.GiftPanelLeafViewModel;
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;
import com.bytedance.android.livesdk.gift.model.GiftChallengeProgress;
import com.bytedance.android.livesdk.gift.model.GiftColorInfo;
import com.bytedance.android.livesdk.gift.model.GiftListResult;
import com.bytedance.android.livesdk.gift.model.GiftPage;
import com.bytedance.android.livesdk.gift.model.GiftsInfo;
import com.bytedance.android.livesdk.livesetting.level.UserLevelEnableSetting;
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveFirstRechargeLynxBanner;
import com.bytedance.android.livesdk.model.Gift;
import com.bytedance.android.livesdk.model.GiftLockInfo;
import com.bytedance.android.livesdk.model.GiftPanelBanner;
import com.bytedance.android.livesdk.model.GiftRandomEffectInfo;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class GiftListResultCallback implements GiftListObserver2 {
    public final GiftPanelTopLeaf presenter;

    public GiftListResultCallback(GiftPanelTopLeaf giftPanelTopLeaf) {
        this.presenter = giftPanelTopLeaf;
    }

    @Override
    public final void onGiftListResult(GiftListResult result, int i) {
        GiftPanelTopLeaf presenter = this.presenter;
        // The result is stored even when it is null, and the code below reads it back from the
        // presenter. A null result ends the call with no banner change.
        presenter.giftListResult = result;
        if (result != null) {
            GiftBannerState giftBannerState = new GiftBannerState();
            long latestGiftId = presenter.getLatestLongValue();
            GiftListResult giftListResult = presenter.giftListResult;
            Gift targetGift = null;
            GiftRandomEffectInfo newEffectInfo = null;
            List<GiftPage> giftPages;
            GiftPage page;
            List<Gift> gifts;
            // Only the first page is searched. When that page or its gift list is absent, the gift
            // stays null, giftId becomes 0 and no random effect is set.
            if (giftListResult != null && (giftPages = giftListResult.giftPages) != null && (page = ListProtector.get(giftPages, 0)) != null && (gifts = page.gifts) != null) {
                Iterator<Gift> it = gifts.iterator();
                Object component1;
                // A linear scan for the first gift whose id equals the latest id; reaching the end
                // leaves component1 null.
                while (true) {
                    if (!it.hasNext()) {
                        component1 = null;
                        break;
                    } else {
                        component1 = it.next();
                        if (((Gift) component1).id == latestGiftId) {
                            break;
                        }
                    }
                }
                Gift gift = (Gift) component1;
                targetGift = gift;
                if (gift != null) {
                    newEffectInfo = gift.randomEffectInfo;
                }
            }
            giftBannerState.randomEffectInfo = newEffectInfo;
            giftBannerState.gift = targetGift;
            giftBannerState.giftId = targetGift != null ? targetGift.id : 0L;
            boolean handleFirstRechargeBannerType;
            // The first-recharge flag is true only when this gift is the first-recharge gift. With
            // the Lynx first-recharge banner setting enabled, the V2 campaign must also be active;
            // otherwise the id match alone is enough.
            if (targetGift != null) {
                AnalyticsConfig.INSTANCE.getClass();
                if (((FirstRechargeManager) RechargeService.getService()).getFirstRechargeGiftId() == targetGift.id) {
                    if (LiveFirstRechargeLynxBanner.INSTANCE.enabled()) {
                        AnalyticsConfig.INSTANCE.getClass();
                        handleFirstRechargeBannerType = ((FirstRechargeManager) RechargeService.getService()).isCampaignV2Active();
                    } else {
                        handleFirstRechargeBannerType = true;
                    }
                } else {
                    handleFirstRechargeBannerType = false;
                }
            } else {
                handleFirstRechargeBannerType = false;
            }
            giftBannerState.firstRecharge = handleFirstRechargeBannerType;
            BaseGiftItem2<? extends BaseModel> baseGiftItem2 = presenter.currentItem;
            BaseModel baseModel = baseGiftItem2 != null ? baseGiftItem2.model : null;
            Long asGift = null;
            if (baseModel instanceof Gift) {
                asGift = ((Gift) baseModel).id;
            }
            // When the current item is a gift that can be sent as sponsored and is still locked,
            // the call ends before any banner update. A non-gift or missing current item passes a
            // null id.
            if (GalleryUtils.canSendSponsoredGift(asGift)) {
                BaseGiftItem2<? extends BaseModel> baseGiftItem22 = presenter.currentItem;
                if (baseGiftItem22 != null && !baseGiftItem22.unlocked) {
                    return;
                }
            }
            // A gift with random effect info at entrance 1 skips type resolution and refreshes the
            // banner with the item that matches the live session key.
            if (giftBannerState.randomEffectInfo != null && presenter.getEntrance() == 1) {
                String liveSessionKey = presenter.getLiveSessionKey();
                GiftPanelLeafViewModel panelModel = presenter.getPanelModel();
                LinkedList linkedList = null;
                if (panelModel != null) {
                    LiveData liveData = panelModel.giftItems;
                    if (liveData != null) {
                        linkedList = (LinkedList) liveData.getValue();
                    }
                }
                GiftPanelTopLeaf.updateBanner$default(presenter, giftBannerState, GiftGalleryHelper.findByKey(liveSessionKey, linkedList), false, false, 12);
                return;
            }
            String liveSessionKey2 = presenter.getLiveSessionKey();
            GiftPanelLeafViewModel panelModel2 = presenter.getPanelModel();
            LiveData liveData2;
            LinkedList value = (panelModel2 == null || (liveData2 = panelModel2.giftItems) == null) ? null : (LinkedList) liveData2.getValue();
            BaseGiftItem2<? extends BaseModel> findByKey = GiftGalleryHelper.findByKey(liveSessionKey2, value);
            IInteractService interactService = LinkMicUtils.interactService;
            User user = UserHelper.getCurrentUser();
            // Guest status is checked for the current user's id, or for 0 when no current user is
            // returned.
            boolean isGuestAudience = LinkMicUtils.isGuestAudience(user != null ? user.getId() : 0L);
            // The banner type is resolved only when the banner type switch reports disabled. The
            // checks run in priority order: more than one color info gives COLOR_BANNER, then
            // random effect, an in-progress sub-goal, a matching mic round while live, the
            // first-recharge gift, an eligible user-level gift, a panel or Lynx banner, and
            // finally DEFAULT.
            if (!DeviceHelper.isBannerTypeEnabled()) {
                BannerType.Companion.getClass();
                BaseModel baseModel2 = findByKey != null ? findByKey.model : null;
                Gift gift2 = baseModel2 instanceof Gift ? (Gift) baseModel2 : null;
                BaseModel baseModel3 = findByKey != null ? findByKey.model : null;
                BannerType bannerType;
                resolveType:
                {
                    List<GiftColorInfo> list;
                    if (baseModel3 instanceof Gift && (list = ((Gift) baseModel3).colorInfos) != null && !list.isEmpty() && list.size() > 1) {
                        bannerType = BannerType.COLOR_BANNER;
                    } else if (gift2 != null && gift2.randomEffectInfo != null) {
                        bannerType = BannerType.RANDOM_BANNER;
                    } else {
                        GiftGoal giftGoal = LiveGoalUtils.getCurrentGoalGift().goal;
                        if (giftGoal != null && giftGoal.isSubGoalInProgress(findByKey != null ? Long.valueOf(findByKey.getId()) : null)) {
                            bannerType = BannerType.GOAL_GIFT;
                        } else {
                            // When no item was found, the user-level block is skipped and the type
                            // falls to the banner check, where a null item gives DEFAULT. While
                            // live, a mic round id that differs from the item id goes on to the
                            // first-recharge check.
                            checkUserLevel:
                            {
                                if (LinkMicUtils.isLiveStarted()) {
                                    if (findByKey == null) {
                                        break checkUserLevel;
                                    }
                                    if (LinkMicUtils.getMicRoundId() == findByKey.getId()) {
                                        bannerType = BannerType.MATCH_ONLY;
                                        break resolveType;
                                    }
                                } else if (findByKey == null) {
                                    break checkUserLevel;
                                }
                                AnalyticsConfig.INSTANCE.getClass();
                                if (((FirstRechargeManager) RechargeService.getService()).getFirstRechargeGiftId() == findByKey.getId()) {
                                    bannerType = BannerType.FIRST_RECHARGE;
                                    break resolveType;
                                }
                                // A plain user-level gift goes straight to the setting check,
                                // while an upgrade gift also needs level info with status 2. For
                                // example, an upgrade gift with status 1 is not USER_LEVEL.
                                if (!findByKey.isUserLevelGift()) {
                                    if (!findByKey.isUserLevelUpgradeGift()) {
                                        break checkUserLevel;
                                    }
                                    UserLevelInfo userLevelInfo = ServiceLocator.getService(IUserLevelService.class).getUserLevelInfo();
                                    if (userLevelInfo == null || userLevelInfo.status != 2) {
                                        break checkUserLevel;
                                    }
                                }
                                if (UserLevelEnableSetting.INSTANCE.getValue()) {
                                    bannerType = BannerType.USER_LEVEL;
                                    break resolveType;
                                }
                            }
                            // A gift with its own panel banner is LYNX_BANNER, and so is a
                            // LynxBannerModel that carries a Lynx banner; anything else is
                            // DEFAULT.
                            if (gift2 == null || gift2.giftPanelBanner == null) {
                                BaseModel baseModel4 = findByKey != null ? findByKey.model : null;
                                if (baseModel4 instanceof LynxBannerModel && ((LynxBannerModel) baseModel4).lynxBanner != null) {
                                    bannerType = BannerType.LYNX_BANNER;
                                } else {
                                    bannerType = BannerType.DEFAULT;
                                }
                            } else {
                                bannerType = BannerType.LYNX_BANNER;
                            }
                        }
                    }
                }
                // Only a GOAL_GIFT type for a viewer who is not a guest audience marks the state
                // as a goal gift and tries the live goal banner. If that banner should not show,
                // the flow continues to the challenge check.
                boolean z3 = bannerType == BannerType.GOAL_GIFT && !isGuestAudience;
                giftBannerState.goalGift = z3;
                if (z3) {
                    GiftListResult giftListResult2 = presenter.giftListResult;
                    GiftPanelBanner giftPanelBanner = null;
                    GiftsInfo giftsInfo = giftListResult2 != null ? giftListResult2.giftsInfo : null;
                    if (giftsInfo != null) {
                        giftPanelBanner = giftsInfo.liveGoalBanner;
                    }
                    giftBannerState.liveGoalBanner = giftPanelBanner;
                    if (GiftGalleryHelper.shouldShowLiveGoalBanner(findByKey, giftPanelBanner)) {
                        GiftPanelTopLeaf.updateBanner$default(presenter, giftBannerState, findByKey, false, false, 12);
                        return;
                    }
                }
            }
            GiftListResult giftListResult3 = presenter.giftListResult;
            boolean contains = false;
            if (giftListResult3 != null) {
                GiftsInfo giftsInfo2 = giftListResult3.giftsInfo;
                if (giftsInfo2 != null) {
                    GiftChallengeProgress giftChallengeProgress = giftsInfo2.giftChallengeProgress;
                    if (giftChallengeProgress != null) {
                        List<GiftChallengeProgress.StageData> stageData = giftChallengeProgress.stageData;
                        if (stageData != null) {
                            // Collects the gift id of every challenge stage and tests the latest
                            // gift id against them. For example, stages for gifts 101 and 102 with
                            // a latest id of 102 give true. A missing progress or stage list
                            // leaves the result false.
                            ArrayList<Long> stageGiftIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(stageData, 10));
                            for (GiftChallengeProgress.StageData data : stageData) {
                                stageGiftIds.add(Long.valueOf(data.giftId));
                            }
                            contains = stageGiftIds.contains(latestGiftId);
                        }
                    }
                }
            }
            giftBannerState.giftChallenge = contains;
            // panelBanner must be set here, before shouldShowLynxBanner below reads it.
            BaseModel baseModel6 = findByKey != null ? findByKey.model : null;
            giftBannerState.panelBanner = baseModel6 instanceof Gift ? ((Gift) baseModel6).giftPanelBanner : null;
            giftBannerState.room = presenter.room;
            // Only challenge stage gifts continue. Progress comes from the global gift manager,
            // and the lock flag comes from the gift found by the state's giftId. The banner is
            // refreshed only when the Lynx banner does not apply; for example, status 2, unlocked,
            // with a non-empty Lynx extra skips the update.
            if (contains) {
                GiftChallengeProgress giftChallengeProgress2 = GiftManager.inst().getGiftChallengeProgress();
                Gift findGiftById = GiftManager.inst().findGiftById(giftBannerState.giftId);
                GiftLockInfo giftLockInfo = findGiftById != null ? findGiftById.giftSubInfo : null;
                boolean locked = giftLockInfo != null && giftLockInfo.mLock;
                if (!giftBannerState.shouldShowLynxBanner(giftChallengeProgress2, locked)) {
                    GiftPanelTopLeaf.updateBanner$default(presenter, giftBannerState, findByKey, false, false, 12);
                }
            }
        }
    }
}
