/*
 * Bundles nine small UI tasks into one Runnable. The constructor stores a target object, a boolean
 * and a type code, and run() switches on the type code, casts the target to the class that branch
 * expects and applies the boolean to it. Each branch sits between TraceLogger.begin and end calls
 * with the same label, and a caught Throwable is rethrown only when ExceptionFilter.shouldSuppress
 * returns false. The casts run inside the try, so a target of the wrong class goes through that
 * same filter. Type 2 delegates to reportExploreClick, which collects fields from an
 * ExploreFeedCell and its current item into one ClickExploreCardET and hands it to
 * ExploreEventReporter.
 */
package Y;

import app.ui.AbilityRegistry;
import app.ui.AbilityHost;
import app.ui.AwemeMobParamsUtils;
import app.ui.ChatTabBarManager;
import app.ui.ClickExploreCardET;
import app.ui.ExceptionFilter;
import app.ui.ExploreEventReporter;
import app.ui.ExploreFeedItem;
import app.ui.FeedServiceProvider;
import app.ui.FriendsTabViewModel;
import app.ui.PhotoModeImageUtils;
import app.ui.RedDotType;
import app.ui.RedDotServiceLocator;
import app.ui.SocialAvatarImageExecutor;
import app.ui.TabType15;
import app.ui.TraceLogger;
import app.ui.ViewUtils5;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.avatar.ui.AvatarDelegate;
import com.ss.android.ugc.aweme.explore.ability.FirstScreenCheckingAbility;
import com.ss.android.ugc.aweme.explore.ability.MiddleBridgeCellAbility;
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.TopTabLayoutAbility;
import com.ss.android.ugc.aweme.reddot.RedDotService;
import com.ss.android.ugc.feed.platform.panel.autoscroll.IAutoAScrollAbility;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One class serves every task; the type code alone decides which cast and which action run()
 * performs.
 */
public class ARunnableS38S0110000_25 implements Runnable {
    /**
     * Branch selector for run(): codes 0 to 8 each have a branch, and any other value makes run()
     * do nothing, not even tracing.
     */
    public final int type;
    /**
     * Its meaning depends on the branch: for example, stop-versus-query for auto-scroll,
     * dark-style argument, avatar-versus-container visibility or the logout red dot.
     */
    public boolean flag;
    /**
     * Untyped so one class can carry any branch's receiver; each branch casts it to
     * ExploreFeedCell, IFeedPanelPlatformAbility, TopTabLayoutAbility, Fragment,
     * SocialAvatarImageExecutor, AvatarDelegate or ChatTabBarManager.
     */
    public Object target;

    /**
     * Parameter order is object, boolean, type code, which differs from the field order; callers
     * must pass the type code last.
     */
    public ARunnableS38S0110000_25(Object obj, boolean z, int arg) {
        this.type = arg;
        this.flag = z;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Read once, then compared against each code in turn, so exactly one branch runs per call.
        int i = this.type;
        if (i == 0) {
            TraceLogger.begin("ExploreFeedCell@544c.onImpressionReport$1$1");
            try {
                ExploreFeedCell exploreFeedCell = (ExploreFeedCell) this.target;
                // Passes the title view's current text Layout along with flag, so the report
                // reflects how the title is laid out at the moment this runs.
                exploreFeedCell.reportCardImpression(exploreFeedCell.getTitleView().getLayout(), this.flag);
            } catch (Throwable e) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e;
                }
            }
            // The end call comes after the catch, so it is reached when the body succeeds or its
            // Throwable is suppressed, but not when the Throwable is rethrown.
            TraceLogger.end("ExploreFeedCell@544c.onImpressionReport$1$1");
        } else if (i == 1) {
            TraceLogger.begin("XTabPanelAssem@cbb5.avoidingFeedComponent$3");
            try {
                // With no event bus, or no auto-scroll ability registered on it, the branch does
                // nothing.
                AbilityHost host = ((IFeedPanelPlatformAbility) this.target).getEventBus();
                if (host != null) {
                    IAutoAScrollAbility ability = AbilityRegistry.getAbility(host, IAutoAScrollAbility.class, null);
                    if (ability != null) {
                        // True stops auto-scrolling. False only calls isAutoScrollRunning and
                        // discards its result.
                        if (this.flag) {
                            ability.stopAutoScroll();
                        } else {
                            ability.isAutoScrollRunning();
                        }
                    }
                }
            } catch (Throwable e) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e;
                }
            }
            TraceLogger.end("XTabPanelAssem@cbb5.avoidingFeedComponent$3");
        } else if (i == 2) {
            TraceLogger.begin("ExploreFeedCell@544c.onClick$1");
            try {
                reportExploreClick();
            } catch (Throwable e) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e;
                }
            }
            TraceLogger.end("ExploreFeedCell@544c.onClick$1");
        } else if (i == 3) {
            TraceLogger.begin("TopTabLayoutAbility@9762.toDefaultTheme$1");
            try {
                ((TopTabLayoutAbility) this.target).applyDarkStyle(this.flag);
            } catch (Throwable e) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e;
                }
            }
            TraceLogger.end("TopTabLayoutAbility@9762.toDefaultTheme$1");
        } else if (i == 4) {
            TraceLogger.begin("TopTabLayoutAbility@9762.toWhiteTheme$1");
            try {
                ((TopTabLayoutAbility) this.target).applyLightStyle(this.flag);
            } catch (Throwable e) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e;
                }
            }
            TraceLogger.end("TopTabLayoutAbility@9762.toWhiteTheme$1");
        } else if (i == 5) {
            TraceLogger.begin("InboxToFollowGuideAssem@11d8.showGuideAnimIfHasData$1$1");
            try {
                // The guide is shown only when flag is true. On false, this branch only writes its
                // trace begin and end.
                if (this.flag) {
                    FeedServiceProvider.INSTANCE.getSkylightCommonService().showGuide((Fragment) this.target, false, "unknown", 2, false, false, null);
                }
            } catch (Throwable e) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e;
                }
            }
            TraceLogger.end("InboxToFollowGuideAssem@11d8.showGuideAnimIfHasData$1$1");
        } else if (i == 6) {
            TraceLogger.begin("SocialAvatarImageExecutor@8a2c.setCommonAvatarStatus$1");
            try {
                // The avatar and its container get opposite states. With flag true the avatar gets
                // 0 and the container 8; with false the avatar gets 4 and the container 0. These
                // match Android's View values for visible, invisible and gone.
                ViewUtils5.setVisibility(((SocialAvatarImageExecutor) this.target).avatarView.getAvatar(), this.flag ? 0 : 4);
                ViewGroup group = ((SocialAvatarImageExecutor) this.target).getContainerView();
                if (group != null) {
                    ViewUtils5.applyVisibility(this.flag ? 8 : 0, group);
                }
            } catch (Throwable e) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e;
                }
            }
            TraceLogger.end("SocialAvatarImageExecutor@8a2c.setCommonAvatarStatus$1");
        } else if (i == 7) {
            TraceLogger.begin("AvatarDelegate@92fb.initDelegate$1$1");
            // A new AtomicBoolean is built from flag on every run, so the delegate never shares
            // one instance between runs.
            try {
                ((AvatarDelegate) this.target).updateAvatarState(new AtomicBoolean(this.flag));
            } catch (Throwable e) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e;
                }
            }
            TraceLogger.end("AvatarDelegate@92fb.initDelegate$1$1");
        } else if (i == 8) {
            TraceLogger.begin("NoticeCountTabBadgePresentManager@eea3.hideTabBadge$1");
            try {
                ChatTabBarManager chatTabBarManager = (ChatTabBarManager) this.target;
                // The view model is fetched again before each step, and each step is skipped on
                // its own when the result is null. The badge count is first set to 0 for this tab
                // key, then the badge is hidden.
                FriendsTabViewModel tabViewModel = chatTabBarManager.getTabViewModel();
                if (tabViewModel != null) {
                    tabViewModel.setBadgeCount(0, chatTabBarManager.tabKey);
                }
                FriendsTabViewModel tabViewModel2 = chatTabBarManager.getTabViewModel();
                if (tabViewModel2 != null) {
                    tabViewModel2.hideBadge(chatTabBarManager.tabKey);
                }
                RedDotService.Companion.getClass();
                RedDotService service = RedDotServiceLocator.get();
                if (service != null) {
                    // True marks the inbox tab with the LOGOUT red-dot type; false passes null for
                    // the type.
                    service.updateRedDot(TabType15.INBOX, this.flag ? RedDotType.LOGOUT : null);
                }
            } catch (Throwable e) {
                if (!ExceptionFilter.shouldSuppress(e)) {
                    throw e;
                }
            }
            TraceLogger.end("NoticeCountTabBadgePresentManager@eea3.hideTabBadge$1");
        }
    }

    /**
     * Reads everything from the ExploreFeedCell held in target at the moment it runs, so the event
     * reflects the cell's current item and position rather than the state when the runnable was
     * created.
     */
    public final void reportExploreClick() {
        ExploreFeedCell exploreFeedCell = (ExploreFeedCell) this.target;
        boolean flag = this.flag;
        String text = exploreFeedCell.getTitleView().getText().toString();
        // The displayed text is worked out from the full title text and the title's current
        // Layout, so it can differ from the raw text.
        String displayedText = exploreFeedCell.getDisplayedText(exploreFeedCell.getTitleView().getLayout(), text);
        int layoutPosition = exploreFeedCell.getLayoutPosition();
        FirstScreenCheckingAbility firstScreenCheckingAbility = (FirstScreenCheckingAbility) exploreFeedCell.firstScreenCheckingAbility.getValue();
        // Becomes 1 only when the first-screen ability exists and reports this layout position as
        // first screen. Otherwise it is 0, including when the ability is null.
        int i = 0;
        if (firstScreenCheckingAbility != null && firstScreenCheckingAbility.isFirstScreen(layoutPosition)) {
            i = 1;
        }
        MiddleBridgeCellAbility middleBridgeAbility = exploreFeedCell.getMiddleBridgeAbility();
        // Falls back to the empty string when the middle-bridge ability is missing or returns
        // null, so the event's enter-from value is never null.
        String resolvedEnterFrom = "";
        if (middleBridgeAbility != null) {
            String enterFrom = middleBridgeAbility.getEnterFrom();
            if (enterFrom != null) {
                resolvedEnterFrom = enterFrom;
            }
        }
        String finalEnterFrom = resolvedEnterFrom;
        String enterMethod = exploreFeedCell.getEnterMethod();
        // Each field below calls getItem again and null-checks it separately. With no item, every
        // item-derived string becomes null and every int (aweme type, inspiration and photo-text
        // flags) becomes 0.
        ExploreFeedItem exploreFeedItem = (ExploreFeedItem) exploreFeedCell.getItem();
        Aweme aweme;
        String aid = (exploreFeedItem == null || (aweme = exploreFeedItem.aweme) == null) ? null : aweme.getAid();
        ExploreFeedItem exploreFeedItem2 = (ExploreFeedItem) exploreFeedCell.getItem();
        Aweme aweme2;
        String authorUid = (exploreFeedItem2 == null || (aweme2 = exploreFeedItem2.aweme) == null) ? null : AwemeExtKt.getAuthorUid(aweme2);
        ExploreFeedItem exploreFeedItem3 = (ExploreFeedItem) exploreFeedCell.getItem();
        String cardSource = exploreFeedItem3 != null ? exploreFeedItem3.cardSource : null;
        ExploreFeedItem exploreFeedItem4 = (ExploreFeedItem) exploreFeedCell.getItem();
        LogPbBean logPbBean = exploreFeedItem4 != null ? exploreFeedItem4.logPb : null;
        ExploreFeedItem exploreFeedItem5 = (ExploreFeedItem) exploreFeedCell.getItem();
        Aweme aweme3;
        int awemeType = (exploreFeedItem5 == null || (aweme3 = exploreFeedItem5.aweme) == null) ? 0 : aweme3.getAwemeType();
        HashMap<String, String> hashMap = exploreFeedCell.mobExtraParams;
        ExploreFeedItem exploreFeedItem6 = (ExploreFeedItem) exploreFeedCell.getItem();
        Aweme aweme4;
        int inspirationAddedFlag = (exploreFeedItem6 == null || (aweme4 = exploreFeedItem6.aweme) == null) ? 0 : PhotoModeImageUtils.getInspirationAddedFlag(aweme4);
        ExploreFeedItem exploreFeedItem7 = (ExploreFeedItem) exploreFeedCell.getItem();
        Aweme aweme5;
        int photoTextAddedFlag = (exploreFeedItem7 == null || (aweme5 = exploreFeedItem7.aweme) == null) ? 0 : PhotoModeImageUtils.getPhotoTextAddedFlag(aweme5);
        ExploreFeedItem exploreFeedItem8 = (ExploreFeedItem) exploreFeedCell.getItem();
        // The Aweme, or null when there is no item, goes straight to getMobParams.
        Map<String, String> mobParams = AwemeMobParamsUtils.getMobParams(exploreFeedItem8 != null ? exploreFeedItem8.aweme : null);
        Long cardId = exploreFeedCell.getCardId();
        String tabName = exploreFeedCell.getTabName();
        String requestId = exploreFeedCell.getRequestId();
        ExploreFeedItem exploreFeedItem9 = (ExploreFeedItem) exploreFeedCell.getItem();
        ExploreFeedItem exploreFeedItem10;
        Aweme aweme6;
        Aweme aweme7;
        Integer exploreCommunityCommentShowType;
        AwemeStatistics statistics;
        // the comment count is only reported for the community comment show type
        String commentCount = (exploreFeedItem9 == null || (aweme6 = exploreFeedItem9.aweme) == null || (exploreCommunityCommentShowType = aweme6.getExploreCommunityCommentShowType()) == null || exploreCommunityCommentShowType.intValue() != 1 || (exploreFeedItem10 = (ExploreFeedItem) exploreFeedCell.getItem()) == null || (aweme7 = exploreFeedItem10.aweme) == null || (statistics = aweme7.getStatistics()) == null) ? null : Long.valueOf(statistics.getCommentCount()).toString();
        // Cell-level values such as card id, tab name, request id and click time come from the
        // cell itself, not from the item.
        Long clickTime = exploreFeedCell.getClickTime();
        ExploreFeedItem exploreFeedItem11 = (ExploreFeedItem) exploreFeedCell.getItem();
        String lynxInterestName = exploreFeedItem11 != null ? exploreFeedItem11.lynxInterestName : null;
        ExploreFeedItem exploreFeedItem12 = (ExploreFeedItem) exploreFeedCell.getItem();
        String lynxInsertSource = exploreFeedItem12 != null ? exploreFeedItem12.lynxInsertSource : null;
        ExploreFeedItem exploreFeedItem13 = (ExploreFeedItem) exploreFeedCell.getItem();
        String lynxSubInsertSource = exploreFeedItem13 != null ? exploreFeedItem13.lynxSubInsertSource : null;
        ExploreFeedItem exploreFeedItem14 = (ExploreFeedItem) exploreFeedCell.getItem();
        // Arguments are positional. The first-screen 0/1 value sits after the photo-text flag, and
        // this.flag sits between the comment count and the click time, so reordering them changes
        // what gets reported.
        ExploreEventReporter.report(new ClickExploreCardET(finalEnterFrom, enterMethod, layoutPosition, aid, authorUid, cardSource, logPbBean, awemeType, displayedText, text, hashMap, inspirationAddedFlag, photoTextAddedFlag, i, mobParams, cardId, tabName, requestId, commentCount, flag, clickTime, lynxInterestName, lynxInsertSource, lynxSubInsertSource, exploreFeedItem14 != null ? exploreFeedItem14.lynxSpecialShapedCardTriggerType : null));
    }

    @Override // java.lang.Object
    public String toString() {
        // Prefixes the type code to Object's default string, for example "2_" followed by the
        // class name and hash, so trace output shows which branch a queued runnable belongs to.
        return this.type + "_" + super.toString();
    }
}
