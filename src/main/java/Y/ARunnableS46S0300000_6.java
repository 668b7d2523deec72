/*
 * Wraps sixteen unrelated deferred tasks in one Runnable. The constructor picks the task with the
 * integer $t, and each task reads its inputs from the untyped slots l0, l1 and l2, which the
 * caller fills in the order that task expects. Tasks include placing a banner pointer, filling an
 * audience-end card, a once-per-second duration tick, clearing detached images, showing guides and
 * tooltips, loading images, logging a room-enter event and forwarding paging loads. Cases 0–11 run
 * their body between TraceLogger.begin and end and pass each throwable to ExceptionFilter; case 4
 * instead catches only Exception and logs it. Cases 0, 1, 2 and 5 delegate to the four helper
 * methods at the bottom, which read the same slots.
 */
package Y;

import app.ui.AdInfo;
import app.ui.AnimationController;
import app.ui.AiSummaryContent;
import app.ui.AudienceEndResultCallback;
import app.ui.AudienceEndState;
import app.ui.BarLoadingView;
import app.ui.CategoryMapHolder;
import app.ui.CoHostLogParams;
import app.ui.ConnectionTypeMapper;
import app.ui.ConfigProvider5;
import app.ui.ExceptionFilter;
import app.ui.DecisionGroup;
import app.ui.DisplayUtils3;
import app.ui.DurationHelper;
import app.ui.EnterRoomUtils;
import app.ui.EventFactory;
import app.ui.FeatureScope;
import app.ui.FeedRoomStore;
import app.ui.FollowWindowFeedItem;
import app.ui.GuideEligibility;
import app.ui.HandlerPoster;
import app.ui.ImageLoadBuilder;
import app.ui.ImageLoadCallback10;
import app.ui.ImageLoader2;
import app.ui.ImageRequestFactory4;
import app.ui.ImageStopLossHolder;
import app.ui.ImageUrlModel2;
import app.ui.IntHolder;
import app.ui.LiveEventPanelController;
import app.ui.LiveMarker2;
import app.ui.LiveRepostManager;
import app.ui.LiveRoomSession;
import app.ui.LiveStickerEffectView;
import app.ui.LiveTypeMapper;
import app.ui.LiveUtilsKt;
import app.ui.LoadInitialParams;
import app.ui.LoadParams;
import app.ui.LoadingView8;
import app.ui.Logger26;
import app.ui.PageFragment;
import app.ui.PageResultCallback;
import app.ui.PreloadWidgetsSettings;
import app.ui.RelatedParamsHelper;
import app.ui.RoomDataChannelHelper;
import app.ui.RoomEnterUtils;
import app.ui.RoomSessionInfo;
import app.ui.RoomTracker;
import app.ui.RxCacheDataSource;
import app.ui.SettingsHolder5;
import app.ui.ShareParamsHelper;
import app.ui.ShareToolbarButton;
import app.ui.SlateTagExtractor;
import app.ui.SlideUpGuideManager;
import app.ui.HostActivity;
import app.ui.ServiceLocator26;
import app.ui.StringUtils7;
import app.ui.TaskStateCache;
import app.ui.TextFadeInStep;
import app.ui.TopLiveBubbleManager;
import app.ui.TopRightImageBannerView;
import app.ui.ToolbarView;
import app.ui.UserNameFormatter;
import app.ui.ViewUtils5;
import app.ui.ViewVisibility4;
import app.ui.ImageRequest5;
import app.ui.InitialResultCallback;
import app.ui.EventLogBuilder;
import app.ui.BubbleState;
import app.ui.StringBuilderUtils;
import app.ui.TraceLogger;
import app.ui.RoomLifecycleState;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.android.live.livedecision.ILiveDecisionService;
import com.bytedance.android.live.liveinteract.api.IInteractService;
import com.bytedance.android.live.liveinteract.api.InteractUnifiedStateChangeChannel;
import com.bytedance.android.live.liveinteract.api.LinkConnectionTypeChangedEvent;
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2;
import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdk.comp.api.event.api.data.LiveEventModule;
import com.bytedance.android.livesdk.livesetting.liveevent.LiveEventPeriodicAudienceSetting;
import com.bytedance.android.livesdk.notify.LiveNotifyService;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.share.ShareFromInfo;
import com.bytedance.android.livesdkapi.host.ILiveHostCrossRoomEventHelper;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.tux.skeleton.TuxSkeletonLayout;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.experiment.PreloadWidgetsData;
import com.ss.android.ugc.aweme.feed.adapter.widget.CoverViewVideoAboveWidget;
import com.ss.android.ugc.aweme.feed.adapter.widget.aisummary.LivePreviewAiSummaryNewWidget;
import com.ss.android.ugc.aweme.feed.model.live.LiveAiSummary;
import com.ss.android.ugc.aweme.toplive.cell.FollowWindowSkylightCell;
import com.ss.android.ugc.tiktok.lite.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Each instance is bound to one task when it is built. The casts in run() assume the slots hold
 * the types that task expects, so a mismatch shows up as a ClassCastException when run() executes,
 * not at construction.
 */
public class ARunnableS46S0300000_6 implements Runnable {
    /**
     * Selects the branch in run(). Any value outside 0–15 reaches the default branch, so run()
     * does nothing. The field is final, so an instance always runs the same task.
     */
    public final int $t;
    /**
     * First input slot; its type depends on $t, for example the banner view in case 0, a
     * WeakReference in case 4 and the RoomTracker in case 13.
     */
    public Object l0;
    /**
     * Second input slot, read with the type the chosen case casts it to.
     */
    public Object l1;
    /**
     * Third input slot. Several cases use it for a callback, channel or target view.
     */
    public Object l2;

    /**
     * Stores the three inputs in l0, l1 and l2 in the order given, with no type or null checks.
     */
    public ARunnableS46S0300000_6(Object obj, Object obj2, Object obj3, int i) {
        this.$t = i;
        this.l0 = obj;
        this.l1 = obj2;
        this.l2 = obj3;
    }

    /**
     * Fills l0 from SlideUpGuideManager.eligibility when the object is built, not when it runs,
     * and stores the two fragments in l1 and l2. This layout fits case 8, which reads l0 as
     * GuideEligibility and l1 and l2 as LivePlayFragment.
     */
    public ARunnableS46S0300000_6(PageFragment audienceEndState, PageFragment audienceEndResultCallback, int i) {
        this.$t = i;
        this.l0 = SlideUpGuideManager.eligibility;
        this.l1 = audienceEndState;
        this.l2 = audienceEndResultCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each case casts the slots itself. A throwable that ExceptionFilter does not accept
        // leaves run() before TraceLogger.end is called for that section.
        switch (this.$t) {
            case 0:
                // Places the banner's pointer under an anchor view; see positionMountainPointer.
                TraceLogger.begin("PreviewBannerCommonView@4ab.pointToAnchorView$1");
                try {
                    positionMountainPointer();
                } catch (Throwable th) {
                    // Ignorable throwables are swallowed, so the trace section still ends and the
                    // posting thread keeps going. Any other throwable propagates out of run().
                    if (!ExceptionFilter.isIgnorable(th)) {
                        throw th;
                    }
                }
                TraceLogger.end("PreviewBannerCommonView@4ab.pointToAnchorView$1");
                return;
            case 1:
                // Runs once the live event lookup has resumed and fills the audience-end screen;
                // see applyLiveEventInfo.
                TraceLogger.begin("LiveNewAudienceEndFragmentV2@97bd.loadLiveEventInfo$1$resumeWith$1");
                try {
                    applyLiveEventInfo();
                } catch (Throwable th2) {
                    if (!ExceptionFilter.isIgnorable(th2)) {
                        throw th2;
                    }
                }
                TraceLogger.end("LiveNewAudienceEndFragmentV2@97bd.loadLiveEventInfo$1$resumeWith$1");
                return;
            case 2:
                // One tick of the watch-duration loop. scheduleDurationCount reposts this same
                // instance, so it keeps running about once a second.
                TraceLogger.begin("LiveNotifyService@bb3d.initializeDurationDriver$1$countRunnable$1");
                try {
                    scheduleDurationCount();
                } catch (Throwable th3) {
                    if (!ExceptionFilter.isIgnorable(th3)) {
                        throw th3;
                    }
                }
                TraceLogger.end("LiveNotifyService@bb3d.initializeDurationDriver$1$countRunnable$1");
                return;
            case 3:
                TraceLogger.begin("LivePreviewAiSummaryNewWidget@a94.startShow$1$1$2$onAnimationEnd$1$delayRunnable$1");
                try {
                    // The widget's summaryContainer may already be null when this delayed task
                    // runs, in which case nothing is bound.
                    LivePreviewAiSummaryNewWidget livePreviewAiSummaryNewWidget = (LivePreviewAiSummaryNewWidget) this.l0;
                    AiSummaryContent aiSummaryContent = livePreviewAiSummaryNewWidget.summaryContainer;
                    if (aiSummaryContent != null) {
                        LiveAiSummary liveAiSummary = (LiveAiSummary) this.l1;
                        TextFadeInStep textFadeInStep = (TextFadeInStep) this.l2;
                        // Both lists must be non-empty, because only the first content view and
                        // summary index 0 are bound. For example, three views and an empty
                        // aiSummaryList bind nothing.
                        if (aiSummaryContent.getAiSummaryContentViewList().size() > 0 && liveAiSummary.aiSummaryList.size() > 0) {
                            aiSummaryContent.bindSummary(ListProtector.get(aiSummaryContent.getAiSummaryContentViewList(), 0), 0, liveAiSummary, textFadeInStep);
                        }
                    }
                } catch (Throwable th4) {
                    if (!ExceptionFilter.isIgnorable(th4)) {
                        throw th4;
                    }
                }
                TraceLogger.end("LivePreviewAiSummaryNewWidget@a94.startShow$1$1$2$onAnimationEnd$1$delayRunnable$1");
                return;
            case 4:
                // A WeakReference lets the watched view be garbage-collected; if it has been,
                // get() returns null and the task does nothing.
                Reference reference = (WeakReference) this.l0;
                Activity activity = (Activity) this.l1;
                ImageView imageView = (ImageView) this.l2;
                TraceLogger.begin("ImageStopLossLanect@81dc.clearImage$2L");
                try {
                    ImageView imageView2 = (ImageView) reference.get();
                    // Acts only on a view that still holds a drawable while not attached to any
                    // window, meaning an image kept alive off-screen.
                    if (imageView2 != null && imageView2.getDrawable() != null && !imageView2.isAttachedToWindow()) {
                        // Tests the bit with value 2 in ImageStopLossHolder's setting. With value
                        // 1, 1 & 2 is 0, so the diagnostic text about the activity, the image, its
                        // drawable and its background is built. With value 3 the bit is set and
                        // that text is skipped.
                        if ((((Number) ImageStopLossHolder.value.getValue()).intValue() & 2) != 2) {
                            new StringBuffer(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("activity ").append(activity).append(" image ").append(imageView)));
                            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(" leak!!!, image drawable is ").append(imageView.getDrawable()));
                            StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(", image background is ").append(imageView.getBackground()));
                        }
                        // Clears the image unless disableRecycleImage is set and the activity is
                        // also a LiveMarker2. With disableRecycleImage true and any other
                        // activity, the clear still happens. The clearing acts on the ImageView
                        // from l2, while the checks above used the referenced view.
                        if (!((PreloadWidgetsData) PreloadWidgetsSettings.dataHolder.getValue()).disableRecycleImage || !(activity instanceof LiveMarker2)) {
                            if (imageView != null) {
                                Drawable drawable = imageView.getDrawable();
                                if (drawable != null) {
                                    // Removing the drawable's callback before dropping it stops
                                    // the drawable from calling back into this view.
                                    drawable.setCallback(null);
                                }
                                imageView.setImageDrawable(null);
                            }
                            if (imageView.getBackground() != null) {
                                // Any failure while clearing the background is swallowed, so the
                                // foreground clear above still stands.
                                try {
                                    imageView.getBackground().setCallback(null);
                                    imageView.setBackgroundDrawable(null);
                                } catch (Throwable unused) {
                                }
                            }
                        }
                    }
                } catch (Exception e2) {
                    // In this case Exceptions are logged rather than filtered and rethrown; Errors
                    // still propagate.
                    ViewUtils5.logError(e2);
                }
                TraceLogger.end("ImageStopLossLanect@81dc.clearImage$2L");
                return;
            case 5:
                TraceLogger.begin("LiveTabSkylightManager@9092.showAnchorInfo$2");
                try {
                    // Ends the skeleton state and fills in anchor details; see bindAnchorInfo.
                    bindAnchorInfo();
                } catch (Throwable th5) {
                    if (!ExceptionFilter.isIgnorable(th5)) {
                        throw th5;
                    }
                }
                TraceLogger.end("LiveTabSkylightManager@9092.showAnchorInfo$2");
                return;
            case 6:
                TraceLogger.begin("FollowWindowSkylightCell@faf8.onBindItemView$2");
                try {
                    // Binds only while the cell's item view still has a parent, so a view detached
                    // before this delayed task runs is skipped. The IntHolder is read now, so it
                    // passes its current element rather than the value it held when the task was
                    // posted.
                    if (((FollowWindowSkylightCell) this.l0).itemView.getParent() != null) {
                        ((FollowWindowSkylightCell) this.l0).bindSubItems((FollowWindowFeedItem) this.l1, ((IntHolder) this.l2).element);
                    }
                } catch (Throwable th6) {
                    if (!ExceptionFilter.isIgnorable(th6)) {
                        throw th6;
                    }
                }
                TraceLogger.end("FollowWindowSkylightCell@faf8.onBindItemView$2");
                return;
            case 7:
                TraceLogger.begin("TranslateGuideAnimator@9dbe.playShowGuideViewAnimation$2$onAnimationEnd$1");
                try {
                    AnimationController animationController = (AnimationController) this.l0;
                    // The cancelled flag is read when the task runs, so cancelling after the
                    // animation ended but before this post still stops the guide.
                    if (!animationController.cancelled) {
                        animationController.runGuide((LivePlayFragment) this.l1, (LivePlayFragment) this.l2);
                    }
                } catch (Throwable th7) {
                    if (!ExceptionFilter.isIgnorable(th7)) {
                        throw th7;
                    }
                }
                TraceLogger.end("TranslateGuideAnimator@9dbe.playShowGuideViewAnimation$2$onAnimationEnd$1");
                return;
            case 8:
                TraceLogger.begin("GameBottomBarGuideStrategy@9336.tryShow$1");
                try {
                    ((GuideEligibility) this.l0).guide.show((LivePlayFragment) this.l1, (LivePlayFragment) this.l2);
                    SettingsHolder5.guideShownFlag.setValue(Boolean.FALSE);
                } catch (Throwable th8) {
                    if (!ExceptionFilter.isIgnorable(th8)) {
                        throw th8;
                    }
                }
                TraceLogger.end("GameBottomBarGuideStrategy@9336.tryShow$1");
                return;
            case 9:
                TraceLogger.begin("TopLiveBubbleManager@e3c2.showTopLiveBubbleDirect$1");
                try {
                    View view = ((TopLiveBubbleManager) this.l0).anchorView;
                    ((BubbleState) this.l1).showAt(0, view != null ? (int) (ViewVisibility4.dpToPx(12.0f, (HostActivity) this.l2) - (view.getWidth() / 2)) : 0);
                } catch (Throwable th9) {
                    if (!ExceptionFilter.isIgnorable(th9)) {
                        throw th9;
                    }
                }
                TraceLogger.end("TopLiveBubbleManager@e3c2.showTopLiveBubbleDirect$1");
                return;
            case 10:
                TraceLogger.begin("CoverViewVideoAboveWidget@1ea7.bindAboveCover$1$1");
                try {
                    // Builds one image load from the URL model's URL list with the given listener
                    // and sends it into the widget's aboveCoverView.
                    ImageLoadBuilder imageLoadBuilder = ImageLoader2.builder();
                    UrlModel urlModel = (UrlModel) this.l0;
                    ImageLoadCallback10 imageLoadCallback = (ImageLoadCallback10) this.l1;
                    CoverViewVideoAboveWidget coverViewVideoAboveWidget = (CoverViewVideoAboveWidget) this.l2;
                    imageLoadBuilder.withUrlList(urlModel.getUrlList());
                    imageLoadBuilder.withListener(imageLoadCallback);
                    imageLoadBuilder.into(coverViewVideoAboveWidget.aboveCoverView);
                } catch (Throwable th10) {
                    if (!ExceptionFilter.isIgnorable(th10)) {
                        throw th10;
                    }
                }
                TraceLogger.end("CoverViewVideoAboveWidget@1ea7.bindAboveCover$1$1");
                return;
            case 11:
                TraceLogger.begin("LiveRepostManager@c2f7.handleRepostBubble$2");
                try {
                    LiveRepostManager liveRepostManager = (LiveRepostManager) this.l0;
                    // Passes the toolbar and data channel through to the repost manager, which
                    // decides whether to show its bubble.
                    liveRepostManager.handleRepostBubble((ToolbarView) this.l1, (DataChannel) this.l2);
                } catch (Throwable th11) {
                    if (!ExceptionFilter.isIgnorable(th11)) {
                        throw th11;
                    }
                }
                TraceLogger.end("LiveRepostManager@c2f7.handleRepostBubble$2");
                return;
            case 12:
                ShareToolbarButton shareToolbarButton = (ShareToolbarButton) this.l0;
                DataChannel dataChannel = (DataChannel) this.l1;
                ToolbarView toolbarView = (ToolbarView) this.l2;
                // Calling getClass() on a receiver throws NullPointerException for a null receiver
                // before tracing begins. Cases 12–15 have no throwable filter.
                shareToolbarButton.getClass();
                TraceLogger.begin("ToolbarShareBehavior@28ff.onLoad$2L");
                // Boolean.TRUE.equals treats a null result from isFeatureEnabled as disabled.
                if (Boolean.TRUE.equals(ServiceLocator26.getService(IInteractService.class).isFeatureEnabled(ShareToolbarButton.TOOLTIP_KEY))) {
                    // There are three outcomes. With the camera on, the tooltip waits for a
                    // LinkConnectionTypeChangedEvent. In a multi-cohost session, it waits for an
                    // InteractUnifiedStateChangeChannel event. Otherwise it shows at once.
                    // hasSuggestion marks that a tooltip is pending, and each observer is tied to
                    // the button's lifecycleOwner.
                    if (ConfigProvider5.getInstance().cameraOn) {
                        Logger26.logInfo("CoHostSuggestionToolTip", "Currently in multi guest, postponing tooltip");
                        shareToolbarButton.hasSuggestion = true;
                        dataChannel.observeEvent(shareToolbarButton.lifecycleOwner, LinkConnectionTypeChangedEvent.class, new AObjectS304S0200000_6(shareToolbarButton, toolbarView, 8));
                    } else if (ServiceLocator26.getService(IInteractService.class).isInMultiCohost(dataChannel)) {
                        Logger26.logInfo("CoHostSuggestionToolTip", "Currently in multi cohost, postponing tooltip");
                        shareToolbarButton.hasSuggestion = true;
                        dataChannel.observeEvent(shareToolbarButton.lifecycleOwner, InteractUnifiedStateChangeChannel.class, new AObjectS304S0200000_6(shareToolbarButton, toolbarView, 9));
                    } else {
                        shareToolbarButton.showGuide(toolbarView.getGuideMessage());
                    }
                }
                TraceLogger.end("ToolbarShareBehavior@28ff.onLoad$2L");
                return;
            case 13:
                RoomTracker roomTracker = (RoomTracker) this.l0;
                EnterRoomConfig enterRoomConfig = (EnterRoomConfig) this.l1;
                Room room = (Room) this.l2;
                roomTracker.getClass();
                TraceLogger.begin("LiveRoomLog@51df.logAudienceEnter$1L");
                // Builds a flat String map of room-enter fields and sends it as a "rec_live_play"
                // event. A later put with the same key replaces an earlier one, so the order of
                // the puts below decides the final values.
                String str = enterRoomConfig.mLogData.requestPage;
                String str2 = enterRoomConfig.mLogData.anchorType;
                String str3 = enterRoomConfig.mLogData.requestId;
                long j = enterRoomConfig.mRoomsData.roomId;
                String str4 = enterRoomConfig.mRoomsData.sourceType;
                String str5 = enterRoomConfig.mRoomsData.sceneId;
                String str6 = enterRoomConfig.mLogData.gdLabel;
                String str7 = enterRoomConfig.mRoomsData.userId;
                HashMap hashMap = new HashMap();
                // String.valueOf turns a null userId into the text "null" instead of leaving the
                // key out.
                hashMap.put("room_id", String.valueOf(j));
                hashMap.put("anchor_id", String.valueOf(str7));
                hashMap.put("enter_from_merge", enterRoomConfig.mRoomsData.enterFromMerge);
                hashMap.put("enter_method", enterRoomConfig.mRoomsData.enterMethod);
                // Put unconditionally here, even when null. The first-enter branch below rewrites
                // it only when the id is non-empty.
                hashMap.put("request_id", str3);
                if (!TextUtils.isEmpty(str4)) {
                    hashMap.put("moment_room_source", str4);
                }
                hashMap.put("is_sale", "unknown");
                hashMap.put("orientation", String.valueOf(enterRoomConfig.mRoomsData.orientation));
                if (!StringUtils7.isNullOrEmpty(enterRoomConfig.mRoomsData.windowMode)) {
                    hashMap.put("live_window_mode", enterRoomConfig.mRoomsData.windowMode);
                }
                long j2 = enterRoomConfig.mRoomsData.smallPictureOrder;
                // −1 means no order is set. Any other value, including 0, is logged.
                if (j2 != -1) {
                    hashMap.put("small_picture_order", String.valueOf(j2));
                }
                // On the first call, request_id and log_pb are added and firstEnter is cleared. On
                // later calls, values are copied into the current RoomSessionInfo instead.
                // applyRoomConfig runs on both paths.
                if (roomTracker.firstEnter) {
                    if (!TextUtils.isEmpty(enterRoomConfig.mLogData.requestId)) {
                        hashMap.put("request_id", enterRoomConfig.mLogData.requestId);
                    }
                    if (!TextUtils.isEmpty(enterRoomConfig.mLogData.logPb)) {
                        hashMap.put("log_pb", enterRoomConfig.mLogData.logPb);
                    }
                    RoomEnterUtils.applyRoomConfig(enterRoomConfig);
                    roomTracker.firstEnter = false;
                } else {
                    // The session info is fetched again before each write and null-checked each
                    // time. Writes that go through sourceDetail also need sourceDetail to be
                    // non-null.
                    RoomSessionInfo sessionInfo = RoomDataChannelHelper.getSessionInfo();
                    if (sessionInfo != null) {
                        sessionInfo.roomId = Long.valueOf(j);
                    }
                    // Only an aiSummaryBoardShow of exactly 1 gives true; any other value,
                    // including 2, gives false.
                    boolean z = enterRoomConfig.mLogData.aiSummaryBoardShow == 1;
                    RoomSessionInfo sessionInfo2 = RoomDataChannelHelper.getSessionInfo();
                    if (sessionInfo2 != null) {
                        sessionInfo2.isAnchor = z;
                    }
                    Map<String, String> map = enterRoomConfig.mLogData.liveAiSummaryParams;
                    RoomSessionInfo sessionInfo3 = RoomDataChannelHelper.getSessionInfo();
                    if (sessionInfo3 != null && sessionInfo3.sourceDetail != null) {
                        sessionInfo3.sourceDetail.aiSummaryParams = map;
                    }
                    Map<String, String> map2 = enterRoomConfig.mLogData.pcsDecorationLogParams;
                    RoomSessionInfo sessionInfo4 = RoomDataChannelHelper.getSessionInfo();
                    if (sessionInfo4 != null && sessionInfo4.sourceDetail != null) {
                        sessionInfo4.sourceDetail.pcsDecorationParams = map2;
                    }
                    Map<String, String> extractSlateTags = SlateTagExtractor.extractSlateTags(enterRoomConfig);
                    RoomSessionInfo sessionInfo5 = RoomDataChannelHelper.getSessionInfo();
                    if (sessionInfo5 != null) {
                        sessionInfo5.reportParams = extractSlateTags;
                    }
                    Long currentUserId = UserService.getInstance().user().getCurrentUserId();
                    RoomSessionInfo sessionInfo6 = RoomDataChannelHelper.getSessionInfo();
                    if (sessionInfo6 != null && sessionInfo6.sourceDetail != null) {
                        sessionInfo6.sourceDetail.currentUserId = currentUserId;
                    }
                    RoomEnterUtils.applyRoomConfig(enterRoomConfig);
                }
                // scene_id is logged only when it is non-empty and the enter type is "draw".
                if (!TextUtils.isEmpty(str5) && "draw".equals(enterRoomConfig.mRoomsData.enterType)) {
                    hashMap.put("scene_id", str5);
                }
                // is_subscribe is "1" only when gdLabel equals "click_push_live_cd_user" exactly;
                // an empty or different label gives "0".
                if (TextUtils.isEmpty(str6) || !"click_push_live_cd_user".equals(str6)) {
                    hashMap.put("is_subscribe", "0");
                } else {
                    hashMap.put("is_subscribe", "1");
                }
                hashMap.put("growth_deepevent", String.valueOf(1));
                hashMap.put("is_video_head", enterRoomConfig.mLogData.isVideoHead ? "1" : "0");
                LiveMode liveMode = enterRoomConfig.mRoomsData.streamType;
                LiveMode liveMode2 = LiveMode.VIDEO;
                // When the room data says VIDEO but the stream data holds a different ordinal, the
                // mode is rebuilt from the stream data's int. If the stream data holds VIDEO's own
                // ordinal, VIDEO is kept.
                if (liveMode == liveMode2 && enterRoomConfig.mStreamData.streamType != liveMode2.ordinal()) {
                    liveMode = LiveMode.valueOf(enterRoomConfig.mStreamData.streamType);
                }
                hashMap.put("live_type", LiveTypeMapper.map(liveMode));
                hashMap.put("request_page", str);
                hashMap.put("anchor_type", str2);
                // Both tag maps can overwrite any key put above, and keys put after them can
                // overwrite theirs.
                Map<String, String> map3 = enterRoomConfig.mLogData.liveRoomStatesTagMap;
                if (map3 != null) {
                    hashMap.putAll(map3);
                }
                Map<String, String> map4 = enterRoomConfig.mLogData.smbLiveRoomLogMap;
                if (map4 != null) {
                    hashMap.putAll(map4);
                }
                if (!StringUtils7.isNullOrEmpty(RoomLifecycleState.getInstance().getEnterFrom())) {
                    hashMap.put("enter_live_method", RoomLifecycleState.getInstance().getEnterFrom());
                }
                // This replaces the request_page value put a few lines earlier with the current
                // enter-from value, even when that value is null or empty.
                hashMap.put("request_page", RoomLifecycleState.getInstance().getEnterFrom());
                FeedRoomStore feedRoomStore = FeedRoomStore.instance;
                if (!TextUtils.isEmpty(FeedRoomStore.getListItemId())) {
                    // Keyed on whether the feed store has a list item id; the value written is the
                    // room id.
                    hashMap.put("list_item_id", String.valueOf(j));
                }
                hashMap.put("is_return", enterRoomConfig.mRoomsData.isBackPreRoom ? "1" : "0");
                if (!TextUtils.isEmpty(enterRoomConfig.mLogData.liveReason)) {
                    hashMap.put("live_reason", enterRoomConfig.mLogData.liveReason);
                }
                hashMap.put("has_banner", String.valueOf(CategoryMapHolder.instance.isBannerShown()));
                if (!StringUtils7.isNullOrEmpty(enterRoomConfig.mRoomsData.followStatus)) {
                    hashMap.put("follow_status", enterRoomConfig.mRoomsData.followStatus);
                }
                EnterRoomConfig.ECWrapData eCWrapData = enterRoomConfig.mECData;
                if (!(eCWrapData == null || eCWrapData.ecCommonExtraParam == null)) {
                    hashMap.putAll(eCWrapData.ecCommonExtraParam);
                }
                EnterRoomConfig.ECWrapData eCWrapData2 = enterRoomConfig.mECData;
                if (!(eCWrapData2 == null || eCWrapData2.ecRecommendInfo == null)) {
                    hashMap.put("ecom_live_rcmd_info", eCWrapData2.ecRecommendInfo);
                }
                if (!StringUtils7.isNullOrEmpty(enterRoomConfig.mLogData.previewCardClickArea)) {
                    hashMap.put("click_area", enterRoomConfig.mLogData.previewCardClickArea);
                }
                long j3 = enterRoomConfig.mLogData.cardRoomId;
                if (j3 > 0) {
                    hashMap.put("card_room_id", String.valueOf(j3));
                }
                // Logged when fromRoomId is positive, or for a "draw" action even when the id is
                // 0.
                if (enterRoomConfig.mLogData.fromRoomId > 0 || "draw".equals(enterRoomConfig.mRoomsData.actionType)) {
                    hashMap.put("from_room_id", String.valueOf(enterRoomConfig.mLogData.fromRoomId));
                }
                ILiveHostCrossRoomEventHelper iLiveHostCrossRoomEventHelper = (ILiveHostCrossRoomEventHelper) ServiceLocator26.getService(ILiveHostCrossRoomEventHelper.class);
                hashMap.put("cohost_from_room_id", iLiveHostCrossRoomEventHelper.getFromRoomId());
                hashMap.put("cohost_from_request_id", iLiveHostCrossRoomEventHelper.getFromRequestId());
                // draw_action is skipped only when it is "-1" and the action type is not "draw".
                if (!"-1".equals(enterRoomConfig.mLogData.drawAction) || "draw".equals(enterRoomConfig.mRoomsData.actionType)) {
                    hashMap.put("draw_action", enterRoomConfig.mLogData.drawAction);
                }
                hashMap.put("initial_follow_status", enterRoomConfig.mRoomsData.followStatus);
                hashMap.put("is_ecom", EnterRoomUtils.getCommerceStatus(enterRoomConfig));
                if (!TextUtils.isEmpty(enterRoomConfig.mLogData.clickMethod)) {
                    hashMap.put("click_method", enterRoomConfig.mLogData.clickMethod);
                }
                hashMap.put("user_action_type", TextUtils.equals(enterRoomConfig.mRoomsData.enterRoomScene, "inner_draw") ? "draw" : "click");
                hashMap.put("if_gift_effect", String.valueOf(enterRoomConfig.mLogData.giftEffectStart));
                hashMap.put("is_complete_gift_effect", String.valueOf(enterRoomConfig.mLogData.giftEffectFinish));
                // The AdInfo built from the config gets the duration key "user_live_duration" and
                // is attached to the event before sending.
                AdInfo create = DurationHelper.create(enterRoomConfig);
                create.durationKey = "user_live_duration";
                // Orientation is read from the display when this task runs, not from the config.
                String str8 = DisplayUtils3.isPortrait() ? "portrait" : "landscape";
                hashMap.putAll(CoHostLogParams.getClickParams());
                if (!TextUtils.isEmpty(enterRoomConfig.mRoomsData.roomSourceFrom)) {
                    hashMap.put("room_source_from", enterRoomConfig.mRoomsData.roomSourceFrom);
                }
                Map map5 = enterRoomConfig.mLogData.logMap;
                if (map5 != null) {
                    // These six game keys are put even when the map lacks them, so they can be
                    // stored with null values, which HashMap accepts.
                    hashMap.put("game_tab_show_type", map5.get("game_tab_show_type"));
                    hashMap.put("game_tab_name", enterRoomConfig.mLogData.logMap.get("game_tab_name"));
                    hashMap.put("game_tab_rank", enterRoomConfig.mLogData.logMap.get("game_tab_rank"));
                    hashMap.put("game_label", enterRoomConfig.mLogData.logMap.get("game_label"));
                    hashMap.put("has_new_game_label", enterRoomConfig.mLogData.logMap.get("has_new_game_label"));
                    hashMap.put("has_drops_label", enterRoomConfig.mLogData.logMap.get("has_drops_label"));
                }
                hashMap.put("live_event_id", String.valueOf(enterRoomConfig.mLogData.liveEventId));
                if (room != null) {
                    hashMap.putAll(room.getMultiStreamLogParams());
                }
                Map<String, String> map6 = enterRoomConfig.mRoomsData.gameLiveExtra;
                if (map6 != null) {
                    try {
                        // A failure while copying gameLiveExtra is logged as a warning and logging
                        // goes on with whatever entries were copied.
                        hashMap.putAll(map6);
                    } catch (Exception unused) {
                        Logger26.logWarn("LiveRoomLog", "hashMap concurrentModificationException");
                    }
                    // live_game_name is taken from gameLiveExtra's tag_name only when that value
                    // is non-null.
                    if (enterRoomConfig.mRoomsData.gameLiveExtra.get("tag_name") != null) {
                        hashMap.put("live_game_name", enterRoomConfig.mRoomsData.gameLiveExtra.get("tag_name"));
                    }
                }
                if (!TextUtils.isEmpty(enterRoomConfig.mRoomsData.roomSourceFrom)) {
                    hashMap.put("room_source_from", enterRoomConfig.mRoomsData.roomSourceFrom);
                }
                // Related params are merged near the end, so they replace any matching keys put
                // above.
                hashMap.putAll(RelatedParamsHelper.getRelatedParams());
                Boolean bool = enterRoomConfig.mLogData.fromManualRefresh;
                if (bool != null) {
                    // is_refresh is added only when fromManualRefresh is set; null leaves the key
                    // out.
                    hashMap.put("is_refresh", bool.booleanValue() ? "1" : "0");
                }
                ShareParamsHelper.apply(hashMap, new ShareFromInfo(enterRoomConfig.mRoomsData.shareFromUserId, enterRoomConfig.mRoomsData.shareLiveTraceId));
                // The event gets the whole map, the channel globals, the AdInfo, a connection type
                // mapped from the bottom-left room label, its category, the enter type and the
                // orientation, and is then sent.
                EventLogBuilder createEvent = EventFactory.createEvent("rec_live_play");
                createEvent.putAllParams(hashMap);
                createEvent.setChannelGlobals();
                createEvent.setAdInfo(create);
                String str9 = enterRoomConfig.mLogData.bottomLeftRoomLabel;
                CategoryMapHolder categoryMapHolder = CategoryMapHolder.instance;
                createEvent.putValue(ConnectionTypeMapper.map(str9), "connection_type");
                createEvent.setEventBelong("live_view");
                createEvent.setEnterType(enterRoomConfig.mRoomsData.enterType);
                createEvent.putValue(str8, "room_orientation");
                createEvent.send();
                TraceLogger.end("LiveRoomLog@51df.logAudienceEnter$1L");
                return;
            case 14:
                RxCacheDataSource rxCacheDataSource = (RxCacheDataSource) this.l0;
                LoadInitialParams loadInitialParams = (LoadInitialParams) this.l1;
                PageResultCallback pageResultCallback = (PageResultCallback) this.l2;
                rxCacheDataSource.getClass();
                TraceLogger.begin("RxCacheDataSource@388c.handleObservable$2L$2L");
                // Forwards the initial-load params and callback to the data source, which handles
                // the observable.
                rxCacheDataSource.handleObservable(loadInitialParams, pageResultCallback);
                TraceLogger.end("RxCacheDataSource@388c.handleObservable$2L$2L");
                return;
            case 15:
                RxCacheDataSource rxCacheDataSource2 = (RxCacheDataSource) this.l0;
                LoadParams loadParams = (LoadParams) this.l1;
                InitialResultCallback initialResultCallback = (InitialResultCallback) this.l2;
                rxCacheDataSource2.getClass();
                TraceLogger.begin("RxCacheDataSource@388c.loadAfter$2L$1L");
                // Forwards the load-after params and callback to the data source's loadAfter.
                rxCacheDataSource2.loadAfter(loadParams, initialResultCallback);
                TraceLogger.end("RxCacheDataSource@388c.loadAfter$2L$1L");
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        int i = this.$t;
        // Prefixes the default Object text with the task number, for example "13_" followed by the
        // class name and hash, so posted instances can be told apart in logs.
        return i + "_" + super.toString();
    }

    /**
     * Sets the start margin that centres the pointer under the anchor view in l1, measured from
     * the banner container's edge, then makes the pointer visible and calls the Function0 in l2.
     * It reads on-screen positions, so it needs both views laid out.
     */
    public final void positionMountainPointer() {
        int width = ((TopRightImageBannerView) this.l0).getBannerContainer().getWidth();
        int[] iArr = new int[2];
        ((TopRightImageBannerView) this.l0).getBannerContainer().getLocationOnScreen(iArr);
        int i = iArr[0];
        int[] iArr2 = new int[2];
        ((View) this.l1).getLocationOnScreen(iArr2);
        int i2 = iArr2[0];
        int width2 = (((View) this.l1).getWidth() / 2) + i2;
        int pointerWidth = ((TopRightImageBannerView) this.l0).pointerWidth;
        // In LTR: anchor centre − banner left − half the pointer. With the banner at x=100 and 300
        // wide, an anchor at x=250 and 40 wide (centre 270) and a 20px pointer, that gives 270 −
        // 100 − 10 = 160. In RTL it is measured from the banner's right edge: 400 − 270 − 10 =
        // 120.
        int i3 = DisplayUtils3.isRtl() ? (i + width) - width2 - pointerWidth / 2 : width2 - i - pointerWidth / 2;
        int i4 = pointerWidth / 2;
        TopRightImageBannerView topRightImageBannerView = (TopRightImageBannerView) this.l0;
        int i5 = topRightImageBannerView.minEdge;
        // Keep the pointer inside the banner, minEdge away from either side
        if (i3 + i4 + i5 > width) {
            // Example with a width of 300, a 20px pointer (half 10) and minEdge 8: a margin of 290
            // gives 290+10+8 > 300, so the margin becomes 300 − 10 − 8 = 282.
            i3 = width - i4 - i5;
        }
        if (i3 - i4 < i5) {
            // Example: a margin of 0 gives 0 − 10 < 8, so it becomes 8 + 10 = 18. On a banner too
            // narrow for both bounds this clamp runs last and wins.
            i3 = i5 + i4;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) topRightImageBannerView.getMountainPointer().getLayoutParams();
        // A start margin, not a left margin, so the layout mirrors the pointer in RTL to match the
        // RTL value computed above.
        marginLayoutParams.setMarginStart(i3);
        ViewUtils5.updateLayoutParams(((TopRightImageBannerView) this.l0).getMountainPointer(), marginLayoutParams);
        // Shown only after the margin is applied, and the callback in l2 runs after the pointer is
        // visible.
        LiveUtilsKt.setVisible(((TopRightImageBannerView) this.l0).getMountainPointer());
        ((Function0) this.l2).invoke();
    }

    /**
     * With no live event module, the fragment loads the share user instead. With one, the card is
     * filled only if lynxLayout, timeText and followButton all exist. In every case it then sets
     * up the lynx container, reports the card show and starts the swipe timer, in that order.
     */
    public final void applyLiveEventInfo() {
        LiveNewAudienceEndFragmentV2 v;
        v = ((AudienceEndResultCallback) this.l2).fragment;
        LiveEventModule liveEventModule = (LiveEventModule) this.l0;
        if (liveEventModule == null) {
            v.loadShareUser();
        } else if (!(v.lynxLayout == null || v.timeText == null || v.followButton == null)) {
            v.updateGuestReview(liveEventModule.subscribed);
            TextView textView = v.timeText;
            LiveEventPanelController liveEventPanelController = v.liveEventUpdater;
            // startTime is in seconds and is multiplied to milliseconds for formatting; 90 becomes
            // 90000. The long literal keeps the product in long arithmetic.
            long l = liveEventModule.startTime * 1000L;
            liveEventPanelController.getClass();
            textView.setText(LiveEventPanelController.formatDuration(l));
            ViewUtils5.setVisibility(0, v.lynxLayout);
            // Periodic events get different follow-button text, but only when the periodic
            // audience setting is enabled and the button exists.
            if (liveEventModule.isPeriodic() && LiveEventPeriodicAudienceSetting.enable()) {
                TextView textView2 = v.followButton;
                if (textView2 != null) {
                    textView2.setText(DisplayUtils3.getStringResource(R.string.x7n));
                }
            }
        }
        ((AudienceEndResultCallback) this.l2).fragment.initLynxContainer((AudienceEndState) this.l1);
        ((AudienceEndResultCallback) this.l2).fragment.liveEventUpdater.reportCardShow();
        ((AudienceEndResultCallback) this.l2).fragment.startSwipeTimer();
    }

    /**
     * Sends the whole seconds elapsed since the cached startTime; 5,400 ms becomes 5, since long
     * division drops the remainder. It then removes the handler's callbacks and messages tagged
     * with the DataChannel and passes this same runnable, with that DataChannel and a 1000 ms
     * delay, to HandlerPoster.
     */
    public final void scheduleDurationCount() {
        ((ILiveDecisionService) ServiceLocator26.getService(ILiveDecisionService.class)).dispatchDecisionEvent(FeatureScope.ROOM, "watch_live_duration_per_1s", (System.currentTimeMillis() - ((TaskStateCache) this.l0).startTime) / 1000, DecisionGroup.EPI.getGroupName(), false);
        ((LiveNotifyService) this.l1).handler.removeCallbacksAndMessages((DataChannel) this.l2);
        HandlerPoster.postDelayed(((LiveNotifyService) this.l1).handler, this, (DataChannel) this.l2, 1000L);
    }

    /**
     * Ends the anchor's loading state and fills in its details. It stops the skeleton, shows the
     * avatar, starts and shows the icon widget, sets the owner's formatted name, then submits an
     * image request from the l2 model into the session's avatarView. Each view is null-checked
     * first, and any that is missing is skipped.
     */
    public final void bindAnchorInfo() {
        LoadingView8 loadingView8;
        View view = ((LiveRoomSession) this.l0).bottomAvatar;
        // Loading is switched off only when the bottom avatar is a TuxSkeletonLayout; any other
        // view, or null, skips that step.
        if (view instanceof TuxSkeletonLayout) {
            loadingView8 = (LoadingView8) view;
        } else {
            loadingView8 = null;
        }
        if (loadingView8 != null) {
            loadingView8.setLoading(false);
        }
        View view2 = ((LiveRoomSession) this.l0).bottomAvatar;
        if (view2 != null) {
            ViewVisibility4.setVisibility(0, view2);
        }
        BarLoadingView bar = ((LiveRoomSession) this.l0).liveIconWidget;
        if (bar != null) {
            bar.startAnimation();
        }
        LiveStickerEffectView liveStickerEffectView = ((LiveRoomSession) this.l0).liveIconWidget;
        if (liveStickerEffectView != null) {
            ViewVisibility4.setVisibility(0, liveStickerEffectView);
        }
        TextView nameText = ((LiveRoomSession) this.l0).skeletonText;
        if (nameText != null) {
            nameText.setText(UserNameFormatter.format(((Room) this.l1).getOwner()));
        }
        // The request targets the session's avatarView as it is when this task runs, and
        // ViewUtils5 submits it.
        ImageRequest5 request = ImageRequestFactory4.fromModel((ImageUrlModel2) this.l2);
        request.target = ((LiveRoomSession) this.l0).avatarView;
        ViewUtils5.submitRequest(request);
    }
}
