/*
 * Routes one accept callback to one of eighteen handlers, chosen by the kind fixed at
 * construction, with target holding the object that handler acts on. Depending on kind, the
 * handlers fade comment-area views according to drag and scroll state, set received bitmaps on
 * image views, forward values to a Function1, show toasts, post preview-settings results to
 * PostEventBus, or decide whether to show the landscape auto-rotation guide. Each handler casts
 * target to the type it expects, so kind and target type must agree; a mismatch fails with
 * ClassCastException when accept runs. Kinds outside 0 to 17 match no case and do nothing.
 */
package Y;

import X.AbilityGuard;
import X.AbilityRegistry;
import X.AvatarHolder2;
import X.CommentHolder3;
import X.Consumer2;
import X.ContextUtils3;
import X.EmptyResult6;
import X.FeedDialogState;
import X.FragmentUtils2;
import X.HostActivity;
import X.LevelOneGate;
import X.PostEventBus;
import X.PreviewEditPostInfo;
import X.SaveSuccessful;
import X.SearchTreeEntry;
import X.SeekBarController;
import X.StoryCardLimitConfig;
import X.TraceLogger;
import X.ToastBuilder6;
import X.ViewUtils;
import X.ViewUtils5;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.CommentPanelFakeInput;
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerAddPhotoAssem;
import com.ss.android.ugc.aweme.comment.photocomment.CommentInnerCreateYourVersionAseem;
import com.ss.android.ugc.aweme.detail.panel.AnalyticsDetailPanel;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.feed.landscape.LandscapeAutoRotationSwipeGuideUIComponent;
import com.ss.android.ugc.aweme.feed.landscape.service.LandscapeAutoRotationServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.CMPreviewInfo;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.ui.seekbar.VideoSeekBarMaskView;
import com.ss.android.ugc.aweme.series.innerfeed.panel.PaidContentVideoPanel;
import com.ss.android.ugc.aweme.story.feed.guidecard.component.panel.StoryGuideCardFilterPanelComponentA2;
import com.ss.android.ugc.aweme.subscription.network.models.SubscriptionsPreviewSettingsResponse;
import com.ss.android.ugc.aweme.ug.guide.SwipeUpGuideStrengthenLayout;
import com.ss.android.ugc.aweme.ui.assem.feed.CollabFeedTagAssem;
import com.ss.android.ugc.feed.platform.panel.IRootAbility;
import com.ss.android.ugc.tiktok.addyours.hub.assem.AddYoursHubItemCellAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * One instance serves a single handler, picked by kind; the same class is reused for many
 * unrelated subscribers by giving each its own kind and target.
 */
public class DispatchConsumer2 implements Consumer2 {
  /**
   * The object the selected case works on. It is public and not final, so reassigning it before a
   * callback changes what that callback touches.
   */
  public Object target;
  /**
   * Case selector from 0 to 17. Any other value matches no case, and accept returns without doing
   * anything, not even tracing.
   */
  public final int kind;

  /**
   * Stores both values without checking them; pairing each kind with a target of the type that
   * case casts to is left to the caller.
   */
  public DispatchConsumer2(Object target, int kind) {

    this.kind = kind;
    this.target = target;
  }

  // Each kind selects the handler of one subscriber; target is the object it works on.
  @Override
  public final void accept(Object paramObject) {
    // Each case opens a TraceLogger section with its own label, does its work, closes the same
    // label and returns, so no case falls through into the next.
    switch (this.kind) {
        case 0: {
            // consumer2 is only an alias for this; cases 9, 13 and 17 read the target field
            // directly with the same effect.
            DispatchConsumer2 consumer2 = this;
            TraceLogger.begin("CommentInnerAddPhotoAssem@9dd6.onViewCreated$2");
            // The event carries a drag state and a scroll state. The three checks below are
            // separate ifs, so one event can start more than one fade, and the later fade is
            // started last.
            CommentHolder3 it = (CommentHolder3)paramObject;
            if (it.getDragState() == 1) {
                // With LevelOneGate.enabled the root view becomes transparent at once through
                // ViewUtils5.setAlpha; otherwise it fades to zero over 150 ms.
                if (LevelOneGate.enabled) {
                    ViewUtils5.setAlpha(((CommentInnerAddPhotoAssem)consumer2.target).getRootView(), 0.0F);
                } else {
                    ((CommentInnerAddPhotoAssem)consumer2.target).getRootView().animate().alpha(0.0F).setDuration(150L).start();
                }
            }
            // Restores full opacity in two situations: drag state 2 with scroll state 0, or
            // isAttached set by an earlier scroll state 1 while scroll state is now 0 and drag
            // state is neither 1 nor 3. Example: the event (scroll 1, drag 0) dims the view to
            // 0.5, then (scroll 0, drag 0) matches the second branch and fades it back to 1.
            if ((it.getDragState() == 2 && it.getScrollState() == 0) || (((CommentInnerAddPhotoAssem)consumer2.target).isAttached && it.getScrollState() == 0 && it.getDragState() != 1 && it.getDragState() != 3)) {
                CommentInnerAddPhotoAssem commentInnerAddPhotoAssem = (CommentInnerAddPhotoAssem)consumer2.target;
                // Clearing the flag makes the flag-based restore fire once per scroll; a further
                // (scroll 0, drag 0) event no longer matches unless drag state is 2.
                commentInnerAddPhotoAssem.isAttached = false;
                ((CommentInnerAddPhotoAssem)consumer2.target).getRootView().animate().alpha(1.0F).setDuration(150L).start();
            }
            // Scroll state 1 dims the view to half opacity and records that in isAttached, so the
            // restore above can undo it once the scroll state returns to 0.
            if (it.getScrollState() == 1) {
                CommentInnerAddPhotoAssem commentInnerAddPhotoAssem = (CommentInnerAddPhotoAssem)consumer2.target;
                commentInnerAddPhotoAssem.isAttached = true;
                ((CommentInnerAddPhotoAssem)consumer2.target).getRootView().animate().alpha(0.5F).setDuration(150L).start();
            }
            TraceLogger.end("CommentInnerAddPhotoAssem@9dd6.onViewCreated$2");
            return;
        }
        case 1: {
            DispatchConsumer2 consumer2 = this;
            TraceLogger.begin("CommentInnerCreateYourVersionAseem@bcbf.onViewCreated$2");
            // Same logic as case 0 for a different assem, with hasBound in place of isAttached.
            CommentHolder3 it = (CommentHolder3)paramObject;
            // This if has no braces, so it governs the whole if/else below; the LevelOneGate check
            // is made only for drag state 1.
            if (it.getDragState() == 1)
                if (LevelOneGate.enabled) {
                    ViewUtils5.setAlpha(((CommentInnerCreateYourVersionAseem)consumer2.target).getRootView(), 0.0F);
                } else {
                    ((CommentInnerCreateYourVersionAseem)consumer2.target).getRootView().animate().alpha(0.0F).setDuration(150L).start();
                }
            // Flag-based restore: hasBound is set only by the scroll-state-1 branch below, and
            // lets scroll state 0 bring the view back to full opacity when drag state is neither 1
            // nor 3.
            if ((it.getDragState() == 2 && it.getScrollState() == 0) || (((CommentInnerCreateYourVersionAseem)consumer2.target).hasBound && it.getScrollState() == 0 && it.getDragState() != 1 && it.getDragState() != 3)) {
                CommentInnerCreateYourVersionAseem commentInnerCreateYourVersionAseem = (CommentInnerCreateYourVersionAseem)consumer2.target;
                commentInnerCreateYourVersionAseem.hasBound = false;
                ((CommentInnerCreateYourVersionAseem)consumer2.target).getRootView().animate().alpha(1.0F).setDuration(150L).start();
            }
            if (it.getScrollState() == 1) {
                CommentInnerCreateYourVersionAseem commentInnerCreateYourVersionAseem = (CommentInnerCreateYourVersionAseem)consumer2.target;
                commentInnerCreateYourVersionAseem.hasBound = true;
                ((CommentInnerCreateYourVersionAseem)consumer2.target).getRootView().animate().alpha(0.5F).setDuration(150L).start();
            }
            TraceLogger.end("CommentInnerCreateYourVersionAseem@bcbf.onViewCreated$2");
            return;
        }
        case 2: {
            DispatchConsumer2 consumer2 = this;
            TraceLogger.begin("AnalyticsDetailPanel@358c.getInsightsDataForGraph$2");
            // Shows a toast with a fixed string resource, built on the panel's activity; the
            // received value is not read.
            ToastBuilder6 toastBuilder6 = new ToastBuilder6(((AnalyticsDetailPanel)consumer2.target).activity);
            toastBuilder6.setText(R.string.sup);
            toastBuilder6.show();
            TraceLogger.end("AnalyticsDetailPanel@358c.getInsightsDataForGraph$2");
            return;
        }
        case 3: {
            DispatchConsumer2 consumer2 = this;
            TraceLogger.begin("AnalyticsDetailPanel@358c.getInsightsDataForGraphV2$2");
            // Same toast as case 2 under the label for the V2 path; paramObject is again ignored.
            ToastBuilder6 toastBuilder6 = new ToastBuilder6(((AnalyticsDetailPanel)consumer2.target).activity);
            toastBuilder6.setText(R.string.sup);
            toastBuilder6.show();
            TraceLogger.end("AnalyticsDetailPanel@358c.getInsightsDataForGraphV2$2");
            return;
        }
        case 4: {
            DispatchConsumer2 consumer2 = this;
            TraceLogger.begin("CollabInFeedLabelAssem@bbc5.bindCollabInfoAvatars$1");
            // The received Bitmap is set directly on the TuxIconView held as target.
            Bitmap bitmap = (Bitmap)paramObject;
            ((TuxIconView)consumer2.target).setImageBitmap(bitmap);
            TraceLogger.end("CollabInFeedLabelAssem@bbc5.bindCollabInfoAvatars$1");
            return;
        }
        case 5: {
            DispatchConsumer2 consumer2 = this;
            Object it = paramObject;
            TraceLogger.begin("TriggerAssemHost@c31f.register$1");
            // Forwards the received value unchanged to the Function1 target and drops its return
            // value.
            Function1 function1 = (Function1)consumer2.target;
            function1.invoke(it);
            TraceLogger.end("TriggerAssemHost@c31f.register$1");
            return;
        }
        case 6: {
            DispatchConsumer2 consumer2 = this;
            TraceLogger.begin("VideoAuthorInfoRelationAssem@40b3.bindCollabInfoAvatars$1");
            // Same as case 4 apart from the trace label: the Bitmap goes onto the TuxIconView
            // target.
            Bitmap bitmap = (Bitmap)paramObject;
            ((TuxIconView)consumer2.target).setImageBitmap(bitmap);
            TraceLogger.end("VideoAuthorInfoRelationAssem@40b3.bindCollabInfoAvatars$1");
            return;
        }
        case 7: {
            DispatchConsumer2 consumer2 = this;
            Object it = paramObject;
            TraceLogger.begin("QuickShareTriggerAssemHost@7159.register$1");
            // Same forwarding as case 5: the Function1 target gets the value, and its result is
            // ignored.
            Function1 function1 = (Function1)consumer2.target;
            function1.invoke(it);
            TraceLogger.end("QuickShareTriggerAssemHost@7159.register$1");
            return;
        }
        case 8: {
            DispatchConsumer2 consumer2 = this;
            TraceLogger.begin("PaidContentVideoPanel@283c.onViewCreated$3");
            // The first part of the pair gates all the work and the second is the Aweme to refresh
            // with. When the first part is false, only the trace calls run.
            Pair<Boolean, Aweme> it = (Pair)paramObject;
            if (((Boolean)it.getFirst()).booleanValue()) {
                ((PaidContentVideoPanel)consumer2.target).refreshAutoScroll((Aweme)it.getSecond());
                // The seek bar mask and its controller may both be absent. Then page info is
                // skipped, but isLandscape below is still set to true.
                VideoSeekBarMaskView videoSeekBarMaskView = ((PaidContentVideoPanel)consumer2.target).seekBarMask;
                if (videoSeekBarMaskView != null) {
                    SeekBarController seekBarController = videoSeekBarMaskView.getController();
                    if (seekBarController != null) {
                        Aweme aweme = (Aweme)it.getSecond();
                        String str = ((PaidContentVideoPanel)consumer2.target).abnormalDetector.getEventType();
                        // A null event type becomes an empty string so setPageInfo receives a
                        // non-null value; the last argument is also passed as an empty string.
                        if (str == null)
                            str = "";
                        seekBarController.setPageInfo(((PaidContentVideoPanel)consumer2.target).abnormalDetector.getPageType(), aweme, str, "");
                    }
                }
                ((PaidContentVideoPanel)consumer2.target).isLandscape = true;
            }
            TraceLogger.end("PaidContentVideoPanel@283c.onViewCreated$3");
            return;
        }
        case 9: {
            TraceLogger.begin("PaidContentVideoPanel@283c.onViewCreated$11");
            ((PaidContentVideoPanel)target).atName.updateAt((Integer)paramObject, false);
            TraceLogger.end("PaidContentVideoPanel@283c.onViewCreated$11");
            return;
        }
        case 10: {
            DispatchConsumer2 consumer2 = this;
            TraceLogger.begin("RepostFeedEntranceView@b233.bind$1");
            Bitmap bitmap = (Bitmap)paramObject;
            ((AvatarHolder2)consumer2.target).getAvatarView().setImageBitmap(bitmap);
            TraceLogger.end("RepostFeedEntranceView@b233.bind$1");
            return;
        }
        case 11: {
            DispatchConsumer2 consumer2 = this;
            TraceLogger.begin("SubscriptionPreviewServiceImpl@ef18.updatePreviewSettings$1");
            SubscriptionsPreviewSettingsResponse subscriptionsPreviewSettingsResponse = (SubscriptionsPreviewSettingsResponse)paramObject;
            // Status code 0 counts as success. Any other code posts EmptyResult6.empty instead, so
            // PostEventBus subscribers tell the two outcomes apart by event type.
            if (subscriptionsPreviewSettingsResponse.statusCode == 0) {
                // Builds the preview info from the duration and start time held by the
                // PreviewEditPostInfo target. It is marked to be shown, tagged with the partial
                // preview type, and then posted wrapped in SaveSuccessful.
                CMPreviewInfo cMPreviewInfo = new CMPreviewInfo();
                cMPreviewInfo.setPreviewSettingsDuration(((PreviewEditPostInfo)consumer2.target).settingsDuration);
                cMPreviewInfo.setPreviewSettingsStartTime(((PreviewEditPostInfo)consumer2.target).settingsStartTime);
                cMPreviewInfo.setShouldShowPreview(Boolean.TRUE);
                cMPreviewInfo.setPreviewType(CMPreviewInfo.PreviewType.CM_PREVIEW_TYPE_SOV_PARTIAL_PREVIEW.getValue());
                PostEventBus.post(new SaveSuccessful(cMPreviewInfo));
            } else {
                PostEventBus.post(EmptyResult6.empty);
            }
            TraceLogger.end("SubscriptionPreviewServiceImpl@ef18.updatePreviewSettings$1");
            return;
        }
        case 12: {
            DispatchConsumer2 consumer2 = this;
            TraceLogger.begin("LandscapeAutoRotationSwipeGuideUIComponent@47cd.doShowGuideTask$1");
            // The guide is shown only after every nested check passes, each lookup null-checked
            // before use: the component has a fragment, that fragment has a host, the host's
            // IRootAbility reports a true user-visible hint, and the fragment is resumed.
            Fragment fragment = FragmentUtils2.getFragment((LandscapeAutoRotationSwipeGuideUIComponent)consumer2.target);
            if (fragment != null) {
                SearchTreeEntry searchTreeEntry = AbilityGuard.findHost(fragment);
                if (searchTreeEntry != null) {
                    IRootAbility iRootAbility = AbilityRegistry.getAbility(searchTreeEntry, IRootAbility.class, null);
                    if (iRootAbility != null && iRootAbility.getUserVisibleHint()) {
                        // The fragment is looked up again through FragmentUtils2.getFragment on
                        // the same target instead of reusing the result from above.
                        Fragment fragment2 = FragmentUtils2.getFragment((LandscapeAutoRotationSwipeGuideUIComponent)consumer2.target);
                        if (fragment2 != null && fragment2.isResumed()) {
                            LandscapeAutoRotationSwipeGuideUIComponent landscapeAutoRotationSwipeGuideUIComponent = (LandscapeAutoRotationSwipeGuideUIComponent)consumer2.target;
                            View view1 = landscapeAutoRotationSwipeGuideUIComponent.guideView;
                            // Passes only when all of these hold: the guide view is null or not
                            // VISIBLE (visibility 0); dialogState is present and not dismissed,
                            // loading, playing, suppressed or paused; auto_rotation_guide is not
                            // yet stored as true; and the stored key_auto_rotation_status equals
                            // 2. A null dialogState makes the whole test false.
                            if ((view1 == null || view1.getVisibility() != 0) && (landscapeAutoRotationSwipeGuideUIComponent.dialogState != null && !landscapeAutoRotationSwipeGuideUIComponent.dialogState.isDismissed()) && (landscapeAutoRotationSwipeGuideUIComponent.dialogState != null && !landscapeAutoRotationSwipeGuideUIComponent.dialogState.isLoading()) && (landscapeAutoRotationSwipeGuideUIComponent.dialogState != null && !landscapeAutoRotationSwipeGuideUIComponent.dialogState.isPlaying()) && (landscapeAutoRotationSwipeGuideUIComponent.dialogState != null && !landscapeAutoRotationSwipeGuideUIComponent.dialogState.isSuppressed()) && (landscapeAutoRotationSwipeGuideUIComponent.dialogState != null && !landscapeAutoRotationSwipeGuideUIComponent.dialogState.isPaused()) && !((LandscapeAutoRotationSwipeGuideUIComponent)consumer2.target).store.getBoolean("auto_rotation_guide", false) && ((LandscapeAutoRotationSwipeGuideUIComponent)consumer2.target).store.getInt("key_auto_rotation_status", 0) == 2) {
                                IFeedPanelPlatformAbility iFeedPanelPlatformAbility = ((LandscapeAutoRotationSwipeGuideUIComponent)consumer2.target).getPanelAbility();
                                // The current Aweme must pass ContextUtils3.isAwemeValid; a
                                // missing panel ability passes null to that check.
                                if (ContextUtils3.isAwemeValid((iFeedPanelPlatformAbility != null) ? iFeedPanelPlatformAbility.getCurrentAweme() : null)) {
                                    // The panel ability is fetched again here, and the Aweme is
                                    // read a second time from it.
                                    iFeedPanelPlatformAbility = ((LandscapeAutoRotationSwipeGuideUIComponent)consumer2.target).getPanelAbility();
                                    if (iFeedPanelPlatformAbility != null) {
                                        Aweme aweme1 = iFeedPanelPlatformAbility.getCurrentAweme();
                                        if (aweme1 != null) {
                                            Video video = aweme1.getVideo();
                                            // Requires a video whose duration is greater than
                                            // 30000 in the units getDuration returns, so 30000
                                            // itself fails and 30001 passes. It also requires that
                                            // key_auto_rotation_entered is not stored as true.
                                            if (video != null && video.getDuration() > 30000L && !((LandscapeAutoRotationSwipeGuideUIComponent)consumer2.target).store.getBoolean("key_auto_rotation_entered", false)) {
                                                // If auto rotation is supported, the guide view is
                                                // shown and the tip rotate_screen_guide is reported.
                                                // Otherwise a toast is shown and the tip is
                                                // open_device_rotate_guide.
                                                if (LandscapeAutoRotationServiceImpl.getInstance().isSupported()) {
                                                    SwipeUpGuideStrengthenLayout swipeUpGuideStrengthenLayout = ((LandscapeAutoRotationSwipeGuideUIComponent)consumer2.target).guideView;
                                                    // A missing guide view skips the showing and the
                                                    // flag store, yet the dialog is still marked shown
                                                    // and the tip is still reported below. Otherwise
                                                    // auto_rotation_guide is stored before the fade
                                                    // starts, so the check above rejects later runs
                                                    // while the store keeps the flag.
                                                    if (swipeUpGuideStrengthenLayout != null) {
                                                        ((LandscapeAutoRotationSwipeGuideUIComponent)consumer2.target).store.storeBoolean("auto_rotation_guide", true);
                                                        // The view is made visible and raised above its
                                                        // siblings before its alpha is animated to 1 over
                                                        // 300 ms; the end action is built from the target
                                                        // and this view.
                                                        ViewUtils.show((View)swipeUpGuideStrengthenLayout);
                                                        ViewUtils5.bringToFront((View)swipeUpGuideStrengthenLayout);
                                                        swipeUpGuideStrengthenLayout.animate().alpha(1.0F).setDuration(300L).withEndAction(new EndActionRunnable(consumer2.target, swipeUpGuideStrengthenLayout, 48)).start();
                                                    }
                                                    // Marks the shared dialog state as shown, when there
                                                    // is one, before the tip is reported.
                                                    FeedDialogState feedDialogState = landscapeAutoRotationSwipeGuideUIComponent.dialogState;
                                                    if (feedDialogState != null)
                                                        feedDialogState.setShown(true);
                                                    ((LandscapeAutoRotationSwipeGuideUIComponent)consumer2.target).showGuideTip("rotate_screen_guide");
                                                } else {
                                                    ((LandscapeAutoRotationSwipeGuideUIComponent)consumer2.target).store.storeBoolean("auto_rotation_guide", true);
                                                    // The unsupported path stores the guide flag too, so
                                                    // this toast also appears only while the flag is
                                                    // unset. Without a host activity the toast is
                                                    // skipped, but the tip is still reported.
                                                    HostActivity hostActivity = FragmentUtils2.getHostActivity((LandscapeAutoRotationSwipeGuideUIComponent)consumer2.target);
                                                    if (hostActivity != null) {
                                                        ToastBuilder6 toastBuilder6 = new ToastBuilder6(hostActivity);
                                                        toastBuilder6.setText(R.string.dj9);
                                                        toastBuilder6.show();
                                                    }
                                                    ((LandscapeAutoRotationSwipeGuideUIComponent)consumer2.target).showGuideTip("open_device_rotate_guide");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            TraceLogger.end("LandscapeAutoRotationSwipeGuideUIComponent@47cd.doShowGuideTask$1");
            return;
        }
        case 13: {
            // Dismisses the target component; the received value is not read.
            TraceLogger.begin("LandscapeAutoRotationSwipeGuideUIComponent@47cd.show$1$1$3");
            ((LandscapeAutoRotationSwipeGuideUIComponent)target).dismiss();
            TraceLogger.end("LandscapeAutoRotationSwipeGuideUIComponent@47cd.show$1$1$3");
            return;
        }
        case 14: {
            DispatchConsumer2 consumer2 = this;
            TraceLogger.begin("CollabFeedTagAssem@1e65.renderCollaboratorAvatars$1$1");
            // The Bitmap goes onto the AppCompatImageView that the emptyView holder's getValue
            // returns at each call.
            Bitmap bitmap = (Bitmap)paramObject;
            ((AppCompatImageView)((CollabFeedTagAssem)consumer2.target).emptyView.getValue()).setImageBitmap(bitmap);
            TraceLogger.end("CollabFeedTagAssem@1e65.renderCollaboratorAvatars$1$1");
            return;
        }
        case 15: {
            DispatchConsumer2 consumer2 = this;
            TraceLogger.begin("CommentPanelFakeInput@799c.subscribePhotoDetail$1");
            // Unlike cases 0 and 1, this fades the parent of the input's root view over 120 ms,
            // and only when that parent is a View. Scroll state is not read and no flag is kept.
            CommentHolder3 it = (CommentHolder3)paramObject;
            if (it.getDragState() == 1) {
                // The gate affects only hiding: with LevelOneGate.enabled the parent becomes
                // transparent at once, otherwise it is animated. The restore on drag state 2 below
                // animates either way.
                if (LevelOneGate.enabled) {
                    ViewParent viewParent = ((CommentPanelFakeInput)consumer2.target).getRootView().getParent();
                    if (viewParent instanceof View) {
                        View view1 = (View)viewParent;
                        if (view1 != null) {
                            ViewUtils5.setAlpha(view1, 0.0F);
                        }
                    }
                } else {
                    ViewParent viewParent = ((CommentPanelFakeInput)consumer2.target).getRootView().getParent();
                    if (viewParent instanceof View) {
                        View view1 = (View)viewParent;
                        if (view1 != null) {
                            ViewPropertyAnimator viewPropertyAnimator1 = view1.animate();
                            // Each step of the animator chain is null-checked, so a null at any
                            // step ends the chain without an error.
                            if (viewPropertyAnimator1 != null) {
                                ViewPropertyAnimator viewPropertyAnimator2 = viewPropertyAnimator1.alpha(0.0F);
                                if (viewPropertyAnimator2 != null) {
                                    ViewPropertyAnimator viewPropertyAnimator3 = viewPropertyAnimator2.setDuration(120L);
                                    if (viewPropertyAnimator3 != null) {
                                        viewPropertyAnimator3.start();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Drag state 2 fades the parent back to full opacity over 120 ms, independent of the
            // hide branch above.
            if (it.getDragState() == 2) {
                ViewParent viewParent = ((CommentPanelFakeInput)consumer2.target).getRootView().getParent();
                if (viewParent instanceof View) {
                    View view1 = (View)viewParent;
                    if (view1 != null) {
                        ViewPropertyAnimator viewPropertyAnimator1 = view1.animate();
                        if (viewPropertyAnimator1 != null) {
                            ViewPropertyAnimator viewPropertyAnimator2 = viewPropertyAnimator1.alpha(1.0F);
                            if (viewPropertyAnimator2 != null) {
                                ViewPropertyAnimator viewPropertyAnimator3 = viewPropertyAnimator2.setDuration(120L);
                                if (viewPropertyAnimator3 != null)
                                    viewPropertyAnimator3.start();
                            }
                        }
                    }
                }
            }
            TraceLogger.end("CommentPanelFakeInput@799c.subscribePhotoDetail$1");
            return;
        }
        case 16: {
            DispatchConsumer2 consumer2 = this;
            TraceLogger.begin("AddYoursHubItemCellAssem@45fd.bindInviteInfoContainer$2$4$1");
            Bitmap bitmap = (Bitmap)paramObject;
            AddYoursHubItemCellAssem addYoursHubItemCellAssem = (AddYoursHubItemCellAssem)consumer2.target;
            // The arrow view is found once by id under the root view and cached in arrowView;
            // while the field stays null, the lookup runs again on each call.
            View view = addYoursHubItemCellAssem.arrowView;
            if (view == null) {
                View view1 = addYoursHubItemCellAssem.getRootView();
                if (view1 != null) {
                    view = view1.findViewById(R.id.kkt);
                } else {
                    view = null;
                }
                addYoursHubItemCellAssem.arrowView = (TuxIconView)view;
            }
            ((AppCompatImageView)view).setImageBitmap(bitmap);
            TraceLogger.end("AddYoursHubItemCellAssem@45fd.bindInviteInfoContainer$2$4$1");
            return;
        }
        case 17: {
            TraceLogger.begin("StoryGuideCardFilterPanelComponentA2@d7ef.reportDislikeGuideCard$1");
            // Stores the current wall-clock time in milliseconds under key_dislike_time_stamp
            // before marking the card dismissed; the received value is not read.
            StoryCardLimitConfig.config.storeLong("key_dislike_time_stamp", System.currentTimeMillis());
            ((StoryGuideCardFilterPanelComponentA2)target).updateDismissed(true);
            TraceLogger.end("StoryGuideCardFilterPanelComponentA2@d7ef.reportDislikeGuideCard$1");
            return;
        }
    }
  }
}
