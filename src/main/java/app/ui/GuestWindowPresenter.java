/*
 * Presents one guest's fan-ticket counter. It holds the guest's user id, interact id and player
 * info, reads names and ticket state from a GuestDataSource, and pushes counts and styles to a
 * bound view. Binding a view runs refreshView, which hides the view when there is no player info.
 * Otherwise refreshView shows the user and sends the count either through the score component,
 * when fan-ticket optimization is on, or through updateTicketWithScene. Incoming player info is
 * merged into the held copy by mergePlayerInfo, which then refreshes. The bound view must be a
 * GuestTicketView, because most pushes cast it.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting;
import com.bytedance.android.livesdk.model.message.UserPlayInfo;
import com.bytedance.android.livesdk.userservice.UserService;

public final class GuestWindowPresenter extends BaseGuestPresenter {
    public final GuestDataSource dataSource;
    /**
     * Last count stored by updateFanTicket, updateTicketWithScene or refreshView. It stays 0 until
     * one of them runs, and getFanTicketCount returns it.
     */
    public long fanTicketCount;
    public String interactId;
    public LinkPlayerInfo playerInfo;
    /**
     * An id of 0 means no user to isCurrentUser.
     */
    public long userId;

    /**
     * Player info, when given, overrides the passed interact id, even with a null value, and its
     * user's id overrides the passed user id. For example, passing 5 with info whose user id is 9
     * stores 9. No view is bound yet, so nothing is drawn here.
     */
    public GuestWindowPresenter(long j, String str, LinkPlayerInfo linkPlayerInfo, GuestDataSource guestDataSource) {
        this.userId = j;
        this.interactId = str;
        this.playerInfo = linkPlayerInfo;
        if (linkPlayerInfo != null) {
            this.interactId = linkPlayerInfo.mInteractIdStr;
            User user = linkPlayerInfo.mUser;
            if (user != null) {
                this.userId = user.getId();
            }
        }
        this.dataSource = guestDataSource;
    }

    /**
     * Binding triggers an immediate refresh, so a newly attached view shows the held state without
     * waiting for the next update.
     */
    @Override
    public void bindView(GuestView guestView) {
        this.view = guestView;
        refreshView();
    }

    @Override
    public void unbindView() {
        this.view = null;
    }

    @Override
    public long getFanTicketCount() {
        return this.fanTicketCount;
    }

    @Override
    public String getUserName() {
        return this.dataSource.getUserName(this.userId);
    }

    @Override
    public String getInteractId() {
        return this.interactId;
    }

    @Override
    public int getUserLinkType() {
        return this.dataSource.getUserLinkType(this.userId);
    }

    @Override
    public TicketIconStoreInfo getTicketState() {
        return this.dataSource.getTicketState(this.userId, this.interactId);
    }

    @Override
    public String getUserNickname() {
        return this.dataSource.getUserNickname(this.userId);
    }

    @Override
    public User getUser() {
        LinkPlayerInfo linkPlayerInfo = this.playerInfo;
        if (linkPlayerInfo != null) {
            return linkPlayerInfo.mUser;
        }
        return null;
    }

    @Override
    public long getUserId() {
        return this.userId;
    }

    /**
     * Id 0 never matches, so an unset id is never taken as the current user.
     */
    @Override
    public boolean isCurrentUser() {
        long j = this.userId;
        return j != 0 && j == UserService.getInstance().user().getCurrentUserId();
    }

    /**
     * Only score type 2 forwards the play info's score. Other types are ignored here.
     */
    @Override
    public void updateTicketByPlayInfo(UserPlayInfo userPlayInfo, int i) {
        if (i == 2) {
            GuestView guestView = this.view;
            if (guestView != null) {
                ((GuestTicketView) guestView).updateTicketByComponent(userPlayInfo.score, i);
            }
        }
    }

    /**
     * For type 2 with play info present, the play info's score replaces the passed count. For
     * example, type 2 with j=10 and a score of 40 sends 40, while type 1 with j=10 sends 10.
     */
    @Override
    public void applyScoreType(int i, long j, UserPlayInfo userPlayInfo) {
        FanTicketUtils.logMessage("PlayerWindowPresenter", "onScoreTypeChanged in presenter, type = " + i);
        GuestView guestView = this.view;
        if (guestView == null) {
            FanTicketUtils.logMessage("PlayerWindowPresenter", "updateTicketByScoreType in presenter, mView is null so return");
            return;
        }
        if (i == 2 && userPlayInfo != null) {
            j = userPlayInfo.score;
        }
        ((GuestTicketView) guestView).updateTicketByComponent(j, i);
    }

    /**
     * The style is applied for score type 1, or for any type while link-mic feature flags are on
     * and the registry reports guest_showdown as mutexed. A null style or a null view skips it.
     */
    @Override
    public void applyTicketStyle(TicketStyle ticketStyle, int i) {
        boolean z;
        LinkMicAbilityRegistry registry = LinkMicAbilityProvider.getRegistry();
        if (!LinkMicFeatureFlags.isEnabled() || registry == null || !registry.isMutexed("guest_showdown")) {
            z = false;
        } else {
            z = true;
        }
        if (i == 1 || z) {
            GuestView guestView = this.view;
            if (guestView != null && ticketStyle != null) {
                ((GuestTicketView) guestView).updateTicketStyleByComponent(ticketStyle);
            }
        }
    }

    /**
     * The count is stored for every type, but only type 1 is pushed to the view. When the guest is
     * the current user, EffectSelectionHolder gets the count as well.
     */
    @Override
    public void updateFanTicket(int i, long j) {
        this.fanTicketCount = j;
        if (isCurrentUser()) {
            EffectSelectionHolder.getInstance().setFanTicketCount(this.fanTicketCount);
        }
        if (i == 1) {
            GuestView guestView = this.view;
            if (guestView != null) {
                ((GuestTicketView) guestView).updateTicketByComponent(j, i);
            }
        }
    }

    /**
     * This call does nothing while fan-ticket optimization is on. In that mode the view gets
     * counts through updateTicketByComponent.
     */
    @Override
    public void updateTicketCount(long j, String str) {
        if (!FanTicketOptimizationHelper.isFanTicketOptimizationEnabled()) {
            GuestView guestView = this.view;
            if (guestView != null) {
                ((GuestTicketView) guestView).updateTicket(j, str);
            }
        }
    }

    /**
     * Pulls player info for the held ids and merges it, which also refreshes the view. A null
     * source or a null lookup result leaves everything unchanged.
     */
    @Override
    public void refreshFromDataSource() {
        LinkPlayerInfo linkPlayerInfo;
        GuestDataSource guestDataSource = this.dataSource;
        if (!(guestDataSource == null || (linkPlayerInfo = guestDataSource.getLinkPlayerInfo(this.userId, this.interactId)) == null)) {
            mergePlayerInfo(linkPlayerInfo);
        }
    }

    /**
     * The first active scene picks the number shown. Live show, when its setting is on and the
     * session reports it on, shows the session's show ticket count. Otherwise a ready
     * count-down-for-all effect shows its per-user count, then a completed showdown shows this
     * user's remaining time, and otherwise j is shown. The scene name is added to str2, for
     * example updateView becomes updateView_liveShow. The stored count is always j, whatever is
     * displayed.
     */
    @Override
    public void updateTicketWithScene(String str, long j, String str2) {
        this.fanTicketCount = j;
        if (this.view != null) {
            ShowApi kw = AccountProvider.getSession();
            MultiGuestPlayController fm = CountDownForAllHelper.getService();
            ShowdownController up = GuestShowdownServiceProvider.getGuestShowdownService();
            if (!MultiGuestLiveShowConfigSetting.INSTANCE.isOpenLiveShow() || kw == null || !kw.isLiveShowOn()) {
                if (fm == null || !fm.isEffectReady()) {
                    if (up == null || !up.isCompleted()) {
                        GuestView guestView = this.view;
                        if (guestView != null) {
                            guestView.updateTicket(str, this.fanTicketCount, str2 + "_other");
                        }
                    } else {
                        GuestView guestView2 = this.view;
                        if (guestView2 != null) {
                            guestView2.updateTicket(str, up.getRemainingTime(Long.valueOf(this.userId)), str2 + "_guestShowdown");
                        }
                    }
                } else {
                    GuestView guestView3 = this.view;
                    if (guestView3 != null) {
                        guestView3.updateTicket(str, fm.getTicketCount(Long.valueOf(this.userId)), str2 + "_countDownForAll");
                    }
                }
            } else {
                GuestView guestView4 = this.view;
                if (guestView4 != null) {
                    guestView4.updateTicket(str, kw.getShowTicketCount(this.userId), str2 + "_liveShow");
                }
            }
        }
        if (isCurrentUser()) {
            EffectSelectionHolder.getInstance().setFanTicketCount(this.fanTicketCount);
        }
    }

    /**
     * With no held info, the incoming info is adopted as it is, even when null. Otherwise fields
     * are copied only when both sides carry users with the same id. Fan ticket and modify time can
     * only grow: a held value of 50 with an incoming 30 keeps 50. The other copied fields take the
     * incoming values. Info for a different user is ignored.
     */
    @Override
    public void mergePlayerInfo(LinkPlayerInfo linkPlayerInfo) {
        LinkPlayerInfo linkPlayerInfo2 = this.playerInfo;
        if (linkPlayerInfo2 == null) {
            this.playerInfo = linkPlayerInfo;
        } else if (!(linkPlayerInfo == null || linkPlayerInfo.mUser == null)) {
            User user = linkPlayerInfo2.mUser;
            if (user != null && user.getId() == linkPlayerInfo.mUser.getId()) {
                long j = linkPlayerInfo.mFanTicket;
                if (j > linkPlayerInfo2.mFanTicket) {
                    linkPlayerInfo2.mFanTicket = j;
                }
                linkPlayerInfo2.mInteractIdStr = linkPlayerInfo.mInteractIdStr;
                linkPlayerInfo2.mUser = linkPlayerInfo.mUser;
                long j2 = linkPlayerInfo.mModifyTime;
                if (j2 > linkPlayerInfo2.mModifyTime) {
                    linkPlayerInfo2.mModifyTime = j2;
                }
                linkPlayerInfo2.mExtraInfo = linkPlayerInfo.mExtraInfo;
                linkPlayerInfo2.mLinkType = linkPlayerInfo.mLinkType;
                linkPlayerInfo2.mRoleType = linkPlayerInfo.mRoleType;
                linkPlayerInfo2.paidMoney = linkPlayerInfo.paidMoney;
            }
        }
        // The ids are resynced from the held info so that later data-source lookups use the merged
        // interact id and user id.
        LinkPlayerInfo linkPlayerInfo3 = this.playerInfo;
        if (linkPlayerInfo3 != null) {
            this.interactId = linkPlayerInfo3.mInteractIdStr;
            User user2 = linkPlayerInfo3.mUser;
            if (user2 != null) {
                this.userId = user2.getId();
            }
        }
        refreshView();
    }

    /**
     * Does nothing without a bound view. With no player info, the view is hidden and nothing else
     * is sent.
     */
    public final void refreshView() {
        User user;
        GuestView guestView = this.view;
        if (guestView != null) {
            if (this.playerInfo == null) {
                ((GuestTicketView) guestView).setVisibility(false);
                return;
            }
            ((GuestTicketView) guestView).setVisibility(true);
            LinkPlayerInfo linkPlayerInfo = this.playerInfo;
            if (!(linkPlayerInfo == null || (user = linkPlayerInfo.mUser) == null)) {
                guestView.updateUserInfo(user);
            }
            LinkPlayerInfo linkPlayerInfo2 = this.playerInfo;
            this.fanTicketCount = linkPlayerInfo2 != null ? linkPlayerInfo2.mFanTicket : -1;
            // With optimization on, the count goes to updateTicketByComponent along with the data
            // source's score type. The method then returns, skipping the scene path.
            if (FanTicketOptimizationHelper.isFanTicketOptimizationEnabled()) {
                int scoreType = this.dataSource.getScoreType();
                LinkPlayerInfo linkPlayerInfo3 = this.playerInfo;
                long j = linkPlayerInfo3 != null ? linkPlayerInfo3.mFanTicket : -1;
                GuestView guestView2 = this.view;
                if (guestView2 == null) {
                    FanTicketUtils.logMessage("PlayerWindowPresenter", "updateTicketByScoreType in presenter, mView is null so return");
                } else {
                    ((GuestTicketView) guestView2).updateTicketByComponent(j, scoreType);
                }
                if (isCurrentUser()) {
                    EffectSelectionHolder.getInstance().setFanTicketCount(this.fanTicketCount);
                    return;
                }
                return;
            }
            // The legacy path needs the injected data holder for the icon URL. Without the holder,
            // no count is drawn and EffectSelectionHolder is not updated.
            MultiGuestDataHolder multiGuestDataHolder = (MultiGuestDataHolder) ScopedInjector.INSTANCE.getInstance("MULTI_GUEST_DATA_HOLDER");
            if (multiGuestDataHolder != null) {
                updateTicketWithScene(multiGuestDataHolder.getIconUrl(), this.fanTicketCount, "updateView");
            }
        }
    }
}
