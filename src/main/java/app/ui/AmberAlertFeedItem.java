/*
 * Adapts an amber-alert card view to the feed's page interface. Most lifecycle and player
 * callbacks are empty, and the real work happens in bindAweme and in the logging hooks. bindAweme
 * stores the item, parses the card JSON carried in its insert status and fills the card's views.
 * onResume and logImpression stamp the card's view start time. logImpression records the alert as
 * shown once and logs a view event, while logDismiss and onPause log a dismiss event with the time
 * spent. The card view's impressionLogged, dismissLogged and viewStartTime fields carry this state
 * from one call to the next.
 */
package app.ui;

import Y.ACListenerS125S0100000_6;
import Y.ACListenerS60S1200000_29;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.compliance.api.model.AmberAlertCardInfo;
import com.ss.android.ugc.aweme.compliance.api.model.PictureInfo;
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.TextWithInlineLink;
import com.ss.android.ugc.aweme.feed.model.cardinsert.CardInsertInfo;
import com.ss.android.ugc.feed.platform.panel.viewpager.IViewPagerComponentAbility;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AmberAlertFeedItem implements PageInfo4 {

    /**
     * Typed as View, so each hook that touches the card first checks instanceof
     * AmberAlertCardView3 and does nothing otherwise.
     */
    public final View cardView;
    /**
     * Used only at the end of bindAweme, to look up the view-pager ability that logImpression
     * later asks for the current page.
     */
    public final Fragment fragment;
    /**
     * The last item passed to bindAweme, which may be null. getAweme, getCurrentAweme,
     * getBoundAweme and getAwemeType all read it.
     */
    public Aweme aweme;

    public AmberAlertFeedItem(View view, Fragment fragment) {
        this.cardView = view;
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(int i, boolean z) {
    }

    @Override
    public final void onShareUndo(ShareUndoEvent shareUndoEvent) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPlayStart() {
    }

    @Override
    public final void onFirstFrame() {
    }

    @Override
    public final void onUserVisibleHint(boolean z) {
    }

    @Override
    public final void onPlayStop() {
    }

    @Override
    public final void onAdVisibility(AdVisibilityEvent adVisibilityEvent) {
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onEnterForeground() {
    }

    @Override
    public final void setCellListener(CellListener iCellListener) {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onPlayComplete() {
    }

    @Override
    public final void onEnterFrom(String str) {
    }

    @Override
    public final void onAwemeChanged(Aweme aweme) {
    }

    @Override
    public final void onPlayResume() {
    }

    @Override
    public final void onSelectedChanged(boolean z) {
    }

    @Override
    public final void onFocusChanged(boolean z) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onShareComplete(ShareCompleteEvent shareCompleteEvent) {
    }

    @Override
    public final PageInfo4 findPage(String str) {
        return null;
    }

    @Override
    public final void onAwemeUpdated(Aweme aweme) {
    }

    @Override
    public final void onItemUnselected(int i, boolean z) {
    }

    @Override
    public final void onPauseStateChanged(boolean z, boolean z2) {
    }

    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onPlayPause() {
    }

    @Override
    public final void onPrepare() {
        throw null;
    }

    @Override
    public final void onMuteStateChanged(boolean z, boolean z2) {
    }

    @Override
    public final void onKeyboardShowing(boolean z) {
    }

    @Override
    public final void setFeedStateListener(FeedStateListener feedStateListener) {
    }

    @Override
    public final void onHiddenChanged(boolean z) {
    }

    @Override
    public final void onScrollEnd() {
        throw null;
    }

    @Override
    public final void setEventType(String str) {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onPlayerProgress(PlayerProgressEvent2 playerProgressEvent) {
    }

    @Override
    public final void onDestroyView() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onDataChanged(Object obj) {
    }

    @Override
    public final void onResume() {
        View view = this.cardView;
        // Restarts the time-spent clock. dismissLogged is not reset, so once a dismiss has been
        // logged, onPause stays silent after this resume as well.
        if ((view instanceof AmberAlertCardView3) && view != null) {
            ((AmberAlertCardView3) view).viewStartTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onRenderReady() {
    }

    @Override
    public final void onTabChanged(String str, boolean z) {
    }

    @Override
    public final void onEventKey(boolean z, EventKey2 eventKey) {
    }

    @Override
    public final Aweme getCurrentAweme() {
        return getAweme();
    }

    @Override
    public final void setExtraParams(Map map) {
    }

    @Override
    public final int getAwemeType() {
        // Returns 0 when no item has been bound yet, or when the last bind passed null.
        Aweme aweme = this.aweme;
        if (aweme != null) {
            return aweme.getAwemeType();
        }
        return 0;
    }

    @Override
    public final void onPlayerInfo(int i, int i2, int i3, String str, String str2) {
    }

    @Override
    public final View findViewByTag(String str) {
        return null;
    }

    @Override
    public final PageInfo4 getParentPage() {
        return null;
    }

    @Override
    public final void unBind() {
    }

    @Override
    public final boolean isImpressionEnabled() {
        return true;
    }

    @Override
    public final void onFullScreenChanged(boolean z) {
    }

    @Override
    public final boolean isLoading() {
        return false;
    }

    @Override
    public final BaseFeedPlayerView getFeedPlayerView() {
        return null;
    }

    @Override
    public final boolean canSwipe() {
        return true;
    }

    @Override
    public final LifecycleState getLifecycleState() {
        return LifecycleState.INITIALIZED;
    }

    @Override
    public final void bindAweme(Aweme aweme) {
        // The field is assigned before the null check. Binding null therefore clears the stored
        // item but leaves the card's views and cardInfo as they were.
        this.aweme = aweme;
        if (aweme == null) {
            return;
        }
        View view = this.cardView;
        // If the view is not the amber-alert card, only the item is stored.
        if (view instanceof AmberAlertCardView3) {
            AmberAlertCardView3 amberAlertCardView3 = (AmberAlertCardView3) view;
            if (amberAlertCardView3 != null) {
                Fragment fragment = this.fragment;
                AmberAlertCardInfo amberAlertCardInfo = null;
                // Card data arrives as JSON in the insert status string. A missing status, or any
                // parse failure (the catch swallows every Throwable), leaves cardInfo null.
                CardInsertInfo cardInsertInfo = aweme.getCardInsertInfo();
                String cardInsertStatus = cardInsertInfo != null ? cardInsertInfo.getCardInsertStatus() : null;
                if (cardInsertStatus != null) {
                    try {
                        amberAlertCardInfo = (AmberAlertCardInfo) JsonParser2.getInstance().fromJson(cardInsertStatus, AmberAlertCardInfo.class);
                    } catch (Throwable unused) {
                    }
                }
                // Overwrites any earlier cardInfo, even with null. When it is null, every view
                // update below is skipped, so the views keep their old content while later log
                // params lose the alert fields.
                amberAlertCardView3.cardInfo = amberAlertCardInfo;
                AmberAlertCardInfo amberAlertCardInfo2 = amberAlertCardView3.cardInfo;
                if (amberAlertCardInfo2 != null) {
                    TextView textView = amberAlertCardView3.titleView;
                    if (textView != null) {
                        textView.setText(amberAlertCardInfo2.getTitle());
                    }
                    List<PictureInfo> pictures = amberAlertCardInfo2.getPictures();
                    // With no pictures, the icon gets visibility 0 and the picture area 8;
                    // otherwise the other way round. 0 and 8 are the values of View.VISIBLE and
                    // View.GONE.
                    if (pictures == null || pictures.isEmpty()) {
                        TuxIconView tuxIconView = amberAlertCardView3.iconView;
                        if (tuxIconView != null) {
                            ViewUtils5.setIconVisibility(tuxIconView, 0);
                        }
                        View view2 = amberAlertCardView3.picturePlaceholder;
                        if (view2 != null) {
                            ViewUtils5.setVisibility(8, view2);
                        }
                    } else {
                        TuxIconView tuxIconView2 = amberAlertCardView3.iconView;
                        if (tuxIconView2 != null) {
                            ViewUtils5.setIconVisibility(tuxIconView2, 8);
                        }
                        View view3 = amberAlertCardView3.picturePlaceholder;
                        if (view3 != null) {
                            ViewUtils5.setVisibility(0, view3);
                        }
                        // The list is known to be non-empty here, so index 0 exists.
                        AmberAlertCardView3.bindPicture(amberAlertCardView3.firstPictureContainer, amberAlertCardView3.firstPictureImage, amberAlertCardView3.firstPictureTitle, ListProtector.get(pictures, 0));
                        // With exactly one picture, the second slot gets visibility 4
                        // (View.INVISIBLE), so it keeps its space while the first container is
                        // shifted sideways.
                        if (pictures.size() == 1) {
                            View view4 = amberAlertCardView3.secondPictureContainer;
                            if (view4 != null) {
                                ViewUtils5.setVisibility(4, view4);
                            }
                            View view5 = amberAlertCardView3.firstPictureContainer;
                            // Context is null when the first container is missing; it is still
                            // passed to the width and dp helpers.
                            Context context = view5 != null ? view5.getContext() : null;
                            // Center the single picture horizontally.
                            int screenWidth = ScreenUtils10.getScreenWidth(context);
                            // Worked example on a 1080 px wide screen at 3 px per dp: 74 dp is 222
                            // px, so sideSpace = (1080 - 222) / 2 = 429. Then 64 dp is 192 px, so
                            // offset = (1080 - 192 - 429) / 2 = 229, because integer division
                            // drops the half.
                            int sideSpace = (screenWidth - ((int) ViewVisibility4.dpToPx(74.0f, context))) / 2;
                            int offset = (screenWidth - ((int) ViewVisibility4.dpToPx(64.0f, context)) - sideSpace) / 2;
                            View view6 = amberAlertCardView3.firstPictureContainer;
                            if (view6 != null) {
                                ViewUtils5.setHorizontalOffset(view6, offset);
                            }
                        } else {
                            // With two or more pictures, only the first two are bound. The first
                            // container's offset is reset to 0, so any shift left by an earlier
                            // single-picture bind is cleared.
                            AmberAlertCardView3.bindPicture(amberAlertCardView3.secondPictureContainer, amberAlertCardView3.secondPictureImage, amberAlertCardView3.secondPictureTitle, ListProtector.get(pictures, 1));
                            View view7 = amberAlertCardView3.firstPictureContainer;
                            if (view7 != null) {
                                ViewUtils5.setHorizontalOffset(view7, 0.0f);
                            }
                        }
                    }
                    RecyclerView recyclerView = amberAlertCardView3.descriptionList;
                    if (recyclerView != null) {
                        // Each bind installs a fresh layout manager and adapter, replacing any
                        // from earlier binds.
                        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                        ArrayList arrayList = new ArrayList();
                        List<TextWithInlineLink> descriptions = amberAlertCardInfo2.getDescriptions();
                        if (descriptions != null && !descriptions.isEmpty()) {
                            arrayList.addAll(descriptions);
                        }
                        // A non-empty disclaimer is appended as one more item after the
                        // descriptions. With no descriptions and no disclaimer, the list is empty.
                        if (StringParser.isNotEmpty(amberAlertCardInfo2.getDisclaimer())) {
                            arrayList.add(new TextWithInlineLink(amberAlertCardInfo2.getDisclaimer(), null, 2, null));
                        }
                        recyclerView.setAdapter(new InlineLinkTextAdapter(arrayList));
                    }
                    String moreDetailsText = amberAlertCardInfo2.getMoreDetailsText();
                    String amberAlertLink = amberAlertCardInfo2.getAmberAlertLink();
                    // The button is shown only when both the label and the link are non-empty. Its
                    // click listener is built from the button, the link and the card view.
                    if (moreDetailsText == null || moreDetailsText.length() == 0 || amberAlertLink == null || amberAlertLink.length() == 0) {
                        TuxButton tuxButton = amberAlertCardView3.moreDetailsButton;
                        if (tuxButton != null) {
                            ViewUtils5.setButtonVisibility(tuxButton, 8);
                        }
                    } else {
                        TuxButton tuxButton2 = amberAlertCardView3.moreDetailsButton;
                        if (tuxButton2 != null) {
                            ViewUtils5.setButtonVisibility(tuxButton2, 0);
                            tuxButton2.setText(moreDetailsText);
                            ViewUtils5.setClickListener(tuxButton2, new ACListenerS60S1200000_29(tuxButton2, amberAlertLink, amberAlertCardView3, 1));
                        }
                    }
                    String callText = amberAlertCardInfo2.getCallText();
                    // The call button depends only on callText. Its click listener is built from
                    // the card view.
                    if (callText == null || callText.length() == 0) {
                        TuxButton tuxButton3 = amberAlertCardView3.callButton;
                        if (tuxButton3 != null) {
                            ViewUtils5.setButtonVisibility(tuxButton3, 8);
                        }
                    } else {
                        TuxButton tuxButton4 = amberAlertCardView3.callButton;
                        if (tuxButton4 != null) {
                            ViewUtils5.setButtonVisibility(tuxButton4, 0);
                            tuxButton4.setText(callText);
                            ViewUtils5.setClickListener(tuxButton4, new ACListenerS125S0100000_6(amberAlertCardView3, 315));
                        }
                    }
                }
                // Runs on every bind of the card view, even when cardInfo is null.
                amberAlertCardView3.viewPagerAbility = FeedPanelResolver.getViewPagerAbility(fragment);
            }
        }
    }

    @Override
    public final void onFeedEvent(FeedEvent2 feedEvent) {
    }

    @Override
    public final boolean isReleased() {
        throw null;
    }

    @Override
    public final void onPlayerStateChanged(boolean z, boolean z2) {
    }

    @Override
    public final void bindWithPosition(int i, Aweme aweme) {
        // The position is ignored; binding is the same as bindAweme.
        bindAweme(aweme);
    }

    @Override
    public final void onError(int i, String str, String str2) {
    }

    @Override
    public final boolean isPaused() {
        return false;
    }

    @Override
    public final boolean isPrepared() {
        return false;
    }

    @Override
    public final View findView(String str, boolean z) {
        return null;
    }

    /**
     * Fixed answers for this card: it is static, has no player, and always allows impressions,
     * swiping and scrolling.
     */
    @Override
    public final boolean isStaticCard() {
        return true;
    }

    @Override
    public final void onOrientationChanged(int i) {
    }

    @Override
    public final void onVisibilityChanged(int i) {
    }

    @Override
    public final FeedCardHolder getCardHolder() {
        return null;
    }

    @Override
    public final void onEnterBackground() {
    }

    @Override
    public final void onPanelShowing(boolean z) {
    }

    @Override
    public final void onPlayTimeUpdate(long j) {
    }

    @Override
    public final void setMute(boolean z) {
    }

    @Override
    public final void onSeek(int i, long j) {
    }

    @Override
    public final boolean isPlaying() {
        return false;
    }

    @Override
    public final boolean isCompleted() {
        return false;
    }

    @Override
    public final boolean isAd() {
        return false;
    }

    @Override
    public final boolean hasPlayer() {
        return false;
    }

    @Override
    public final void logImpression(int i) {
        // Nothing happens unless the view is the amber-alert card.
        View view = this.cardView;
        if ((view instanceof AmberAlertCardView3) && view != null) {
            AmberAlertCardView3 amberAlertCardView3 = (AmberAlertCardView3) view;
            if (amberAlertCardView3 != null) {
                // The shown record is written only while impressionLogged is false and cardInfo
                // exists. The view event below is logged on every call, whether or not the record
                // was written.
                if (!amberAlertCardView3.impressionLogged) {
                    AmberAlertCardInfo amberAlertCardInfo = amberAlertCardView3.cardInfo;
                    if (amberAlertCardInfo != null) {
                        Keva keva = AmberAlertStorageHelper.storage;
                        String alertId = amberAlertCardInfo.getAlertId();
                        long lastUpdateTime = amberAlertCardInfo.getLastUpdateTime();
                        // The time goes first and the alert id second. This runs before
                        // buildLogParams, so the send frequency read there already reflects
                        // whatever recordShown stored.
                        AmberAlertStorageHelper.recordShown(lastUpdateTime, alertId);
                        amberAlertCardView3.impressionLogged = true;
                    }
                }
                ParamsBuilder buildLogParams = amberAlertCardView3.buildLogParams();
                IViewPagerComponentAbility iViewPagerComponentAbility = amberAlertCardView3.viewPagerAbility;
                PageInfo4 pageInfo4;
                Aweme aweme4;
                // previous_video_id is the id of the item on the pager's current page. It becomes
                // an empty string when the ability, the page or the item is missing.
                String aid = (iViewPagerComponentAbility == null || (pageInfo4 = iViewPagerComponentAbility.currentPage()) == null || (aweme4 = pageInfo4.getAweme()) == null) ? null : aweme4.getAid();
                if (aid == null) {
                    aid = "";
                }
                buildLogParams.putSanitized("previous_video_id", aid);
                EventTracker43.logEvent("tt_amber_alert_view", buildLogParams.params);
                // Stamped after logging, so time_spent in a later dismiss counts from this
                // impression.
                amberAlertCardView3.viewStartTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final ImageView getCoverImageView() {
        return null;
    }

    @Override
    public final void logDismiss(boolean z) {
        // Logs the dismiss on every call, whatever dismissLogged holds, and the boolean argument
        // is ignored. Setting dismissLogged afterwards stops onPause from logging a second
        // dismiss.
        View view = this.cardView;
        if ((view instanceof AmberAlertCardView3) && view != null) {
            AmberAlertCardView3 amberAlertCardView3 = (AmberAlertCardView3) view;
            if (amberAlertCardView3 != null) {
                ParamsBuilder buildLogParams = amberAlertCardView3.buildLogParams();
                // Example: viewStartTime 1,000,000 and a current time of 1,004,500 give time_spent
                // 4500 ms.
                buildLogParams.putLong(System.currentTimeMillis() - amberAlertCardView3.viewStartTime, "time_spent");
                EventTracker43.logEvent("tt_amber_alert_dismiss", buildLogParams.params);
                amberAlertCardView3.dismissLogged = true;
            }
        }
    }

    @Override
    public final void onPause() {
        // Builds the same dismiss event as logDismiss, but only when no dismiss has been logged
        // yet. Between them, the two paths log at most one dismiss, since nothing shown resets
        // dismissLogged.
        View view = this.cardView;
        if ((view instanceof AmberAlertCardView3) && view != null) {
            AmberAlertCardView3 amberAlertCardView3 = (AmberAlertCardView3) view;
            if (amberAlertCardView3 != null && !amberAlertCardView3.dismissLogged) {
                ParamsBuilder buildLogParams = amberAlertCardView3.buildLogParams();
                buildLogParams.putLong(System.currentTimeMillis() - amberAlertCardView3.viewStartTime, "time_spent");
                EventTracker43.logEvent("tt_amber_alert_dismiss", buildLogParams.params);
                amberAlertCardView3.dismissLogged = true;
            }
        }
    }

    @Override
    public final void setTouchListener(View.OnTouchListener onTouchListener) {
    }

    @Override
    public final boolean isLive() {
        return false;
    }

    @Override
    public final View.OnTouchListener getTouchListener() {
        return null;
    }

    @Override
    public final void onPositionChanged(int i) {
    }

    @Override
    public final PlayerView2 getPlayerView() {
        return null;
    }

    @Override
    public final void onExtensionAttached(AssemblerExtension assemblerExtension) {
        throw null;
    }

    @Override
    public final void onShareSending(ShareSendingEvent shareSendingEvent) {
    }

    @Override
    public final void onDragging(boolean z) {
        throw null;
    }

    @Override
    public final void attachExtraView(View view) {
    }

    @Override
    public final FeedPanelAction getPanelAction() {
        return null;
    }

    @Override
    public final Aweme getBoundAweme() {
        // getCurrentAweme and getBoundAweme both return the stored field through getAweme.
        return getAweme();
    }

    @Override
    public final View getContentView() {
        return null;
    }

    @Override
    public final void onEventParams(String str, String str2) {
    }

    @Override
    public final void onLongValueEvent(LongValueEvent2 longValueEvent) {
    }

    @Override
    public final void onRenderStatistics(long j, long j2, long j3, long j4, int i, long j5, int i2) {
    }

    @Override
    public final void onPlayFailed(int i, String str) {
    }

    @Override
    public final void onDialogShowing(boolean z) {
    }

    @Override
    public final void onPreparePlay() {
    }

    @Override
    public final void onReplay() {
    }

    @Override
    public final void onPlayStatistics(long j, long j2, int i, long j3, long j4, long j5, int i2) {
    }

    @Override
    public final void onRenderFailed(int i, String str) {
    }

    @Override
    public final boolean isFullScreen() {
        return false;
    }

    @Override
    public final void onLoadingChanged(boolean z) {
    }

    @Override
    public final void onReleasePlayer() {
    }

    @Override
    public final boolean canScroll() {
        return true;
    }

    @Override
    public final boolean isMuted() {
        return false;
    }

    @Override
    public final void onDecodeError(int i, String str, String str2) {
    }

    @Override
    public final void onPreRender() {
    }

    @Override
    public final PageExtra getPageExtra() {
        return null;
    }

    @Override
    public final void setStartTime(Long l) {
    }

    @Override
    public final void onBuffering() {
    }

    @Override
    public final void onBufferingEnd() {
    }

    @Override
    public final View getCoverView() {
        return null;
    }

    @Override
    public final void onPlayCountChanged(int i) {
    }

    @Override
    public final void setPreviousPage(String str) {
    }

    @Override
    public final void onItemReplaced(int i, Aweme aweme) {
    }

    @Override
    public final void onLoopPlay() {
        throw null;
    }

    @Override
    public final Aweme getAweme() {
        return this.aweme;
    }
}
