/*
 * Routes styling and taps for clickable text in several live-room screens through one
 * ClickableSpan. The constructor stores an int type and an owner object. updateDrawState and
 * onClick each switch on type to a matching static handler, and that handler casts target to the
 * class its type expects. Types 0 to 9 have handlers; any other value falls back to
 * ClickableSpan's default look and click. Most handlers read a DataChannel from the owner, then
 * log an event or open a sheet, route, dialog or web page, so the caller must pair each type with
 * the right target class or the cast throws ClassCastException.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.live.toolbar.ToolbarButtonMoreDialogNew;
import com.bytedance.android.livesdk.adminsetting.LiveFilterCommentSettingReviewInfoDialogNew;
import com.bytedance.android.livesdk.adminsetting.comment.filter.LiveFilterCommentSettingFragmentNew;
import com.bytedance.android.livesdk.broadcast.preview.widget.GameIntroductionWidget;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragment;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel;
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorPreviewNoPermissionOptABSetting;
import com.bytedance.android.livesdk.livesetting.watchlive.LiveUltraLiteModeSetting;
import com.bytedance.android.livesdk.profile.cell.HeaderCell;
import com.bytedance.android.livesdk.toolbar.AiGeneratedContentSheetFragment;
import com.bytedance.android.livesdk.ultralitemode.LiveAdaptiveLiteModeDialog;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.bytedance.tux.sheet.sheet.TuxSheet;
import com.ss.android.ugc.aweme.feed.adapter.widget.aisummary.LiveAiSummaryDescSheet;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.setting.services.ISettingService;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import webcast.api.room.EntranceConditionsPopup;

// One span class serving several screens; type selects the behaviour and target holds the owner.
public class ActionClickSpan2 extends ClickableSpan {
    /**
     * Each handler casts this to its own class: type 2 needs a GameIntroductionWidget, type 4 a
     * LiveAdaptiveLiteModeDialog, type 5 a plain Context, type 7 a HeaderCell, and so on. Nothing
     * checks the class before a draw or click casts it.
     */
    public Object target;
    /**
     * Fixed at construction, so a span keeps one behaviour for its whole life; values outside 0 to
     * 9 use the superclass defaults for both drawing and clicking.
     */
    public final int type;

    /**
     * Parameter order is owner first, then type; the parameter name does not limit what may be
     * passed as the owner.
     */
    public ActionClickSpan2(Object ruleSummary, int i) {
        this.type = i;
        this.target = ruleSummary;
    }

    @Override // android.text.style.ClickableSpan
    public final void updateDrawState(TextPaint textPaint) {
        // Runs on every redraw of the span, so handlers should stay cheap. Types 0, 1, 3 and 6 to
        // 9 have empty handlers that do not call super, so the paint is left as given rather than
        // getting ClickableSpan's default link colour and underline.
        switch (this.type) {
            case 0:
                updateDrawState0(this, textPaint);
                return;
            case 1:
                updateDrawState1(this, textPaint);
                return;
            case 2:
                updateDrawState2(this, textPaint);
                return;
            case 3:
                updateDrawState3(this, textPaint);
                return;
            case 4:
                updateDrawState4(this, textPaint);
                return;
            case 5:
                updateDrawState5(this, textPaint);
                return;
            case 6:
                updateDrawState6(this, textPaint);
                return;
            case 7:
                updateDrawState7(this, textPaint);
                return;
            case 8:
                updateDrawState8(this, textPaint);
                return;
            case 9:
                updateDrawState9(this, textPaint);
                return;
            default:
                super.updateDrawState(textPaint);
                return;
        }
    }

    @Override // android.text.style.ClickableSpan, android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each handler receives the span itself so it can read target; no handler uses the view
        // argument.
        switch (this.type) {
            case 0:
                onClick0(this, view);
                return;
            case 1:
                onClick1(this, view);
                return;
            case 2:
                onClick2(this, view);
                return;
            case 3:
                onClick3(this, view);
                return;
            case 4:
                onClick4(this, view);
                return;
            case 5:
                onClick5(this, view);
                return;
            case 6:
                onClick6(this, view);
                return;
            case 7:
                onClick7(this, view);
                return;
            case 8:
                onClick8(this, view);
                return;
            case 9:
                onClick9(this, view);
                return;
            default:
                super.onClick(view);
                return;
        }
    }

    /**
     * For a DisclosureSwitchBinder owner, logs the AIGC learn-more click with enter_type set to
     * during, the host region code and the user id. It then reports a click_more for
     * ai_generated_content on the setting panel and opens AiGeneratedContentSheetFragment through
     * the FragmentManager held in the binder's channel.
     */
    public static final void onClick0(ActionClickSpan2 actionClickSpan2, View view) {
        DisclosureSwitchBinder binder = (DisclosureSwitchBinder) actionClickSpan2.target;
        String regionCode = LiveServiceManager.getService(IHostAppContext.class).currentRegionCode();
        EventLogBuilder event = LiveEventFactory.createEvent("click_live_aigc_toggle_learn_more");
        event.bindDataChannel(binder.context);
        event.addParam("during", "enter_type");
        event.addParam(regionCode, "country_code");
        DataChannel userChannel = binder.context;
        CurrentUser currentUser;
        Long userId;
        long longValue;
        // The id falls back to 0 when the channel, its CurrentUser entry or the boxed userId is
        // null, so user_id is always numeric. For example, a channel with no CurrentUser entry
        // logs user_id 0.
        if (userChannel != null && (currentUser = (CurrentUser) userChannel.get(CurrentUserChannel.class)) != null && (userId = currentUser.userId) != null) {
            longValue = userId;
        } else {
            longValue = 0L;
        }
        event.addParam(longValue, "user_id");
        event.send();
        LiveSettingReporter.reportSettingPanelEvent("click_more", "ai_generated_content", "live_take_page", ((DisclosureSwitchBinder) actionClickSpan2.target).context, ((DisclosureSwitchBinder) actionClickSpan2.target).switchView);
        DataChannel dataChannel = ((DisclosureSwitchBinder) actionClickSpan2.target).context;
        // Navigation is skipped quietly when the channel or its FragmentManager is missing; by
        // then the event and the panel report have already been sent.
        if (dataChannel != null) {
            FragmentManager fragmentManager = (FragmentManager) dataChannel.get(FragmentManagerState2.class);
            if (fragmentManager != null) {
                DisclosureSwitchBinder disclosureSwitchBinder = (DisclosureSwitchBinder) actionClickSpan2.target;
                FragmentNavigator3.navigateTo(fragmentManager, new AiGeneratedContentSheetFragment(disclosureSwitchBinder.context), AiGeneratedContentSheetFragment.class.getName(), null, 0);
            }
        }
    }

    /**
     * Opens the same sheet as type 0, but from the preview settings fragment and in the opposite
     * order. The sheet opens first, then the learn-more event is logged with enter_type before,
     * and no setting-panel report is made.
     */
    public static final void onClick1(ActionClickSpan2 actionClickSpan2, View view) {
        DataChannel dataChannel = DataChannelFragmentFinder.getDataChannel((BasePreviewSettingMainFragment) actionClickSpan2.target);
        if (dataChannel != null) {
            FragmentManager fragmentManager = (FragmentManager) dataChannel.get(FragmentManagerState2.class);
            if (fragmentManager != null) {
                BasePreviewSettingMainFragment basePreviewSettingMainFragment = (BasePreviewSettingMainFragment) actionClickSpan2.target;
                FragmentNavigator3.navigateTo(fragmentManager, new AiGeneratedContentSheetFragment(DataChannelFragmentFinder.getDataChannel(basePreviewSettingMainFragment)), AiGeneratedContentSheetFragment.class.getName(), null, 0);
            }
        }
        BasePreviewSettingMainFragment fragment = (BasePreviewSettingMainFragment) actionClickSpan2.target;
        // The channel is looked up again rather than reused from the navigation step. When it is
        // null the event is still sent, with user_id 0.
        DataChannel eventChannel = DataChannelFragmentFinder.getDataChannel(fragment);
        String regionCode = LiveServiceManager.getService(IHostAppContext.class).currentRegionCode();
        EventLogBuilder event = LiveEventFactory.createEvent("click_live_aigc_toggle_learn_more");
        event.bindDataChannel(eventChannel);
        event.addParam("before", "enter_type");
        event.addParam(regionCode, "country_code");
        CurrentUser currentUser;
        Long userId;
        long longValue;
        if (eventChannel != null && (currentUser = (CurrentUser) eventChannel.get(CurrentUserChannel.class)) != null && (userId = currentUser.userId) != null) {
            longValue = userId;
        } else {
            longValue = 0L;
        }
        event.addParam(longValue, "user_id");
        event.send();
    }

    /**
     * Does nothing unless the global data channel holds an EntranceConditionsPopup. The AB setting
     * picks which of two presenters shows the popup, and either way a SCREEN_RECORD report follows
     * using the widget's channel.
     */
    public static final void onClick2(ActionClickSpan2 actionClickSpan2, View view) {
        EntranceConditionsPopup entranceConditionsPopup = (EntranceConditionsPopup) DataChannelGlobal.INSTANCE.get(EntranceConditionsChannel.class);
        if (entranceConditionsPopup != null) {
            GameIntroductionWidget gameIntroductionWidget = (GameIntroductionWidget) actionClickSpan2.target;
            if (AnchorPreviewNoPermissionOptABSetting.INSTANCE.enable()) {
                PopupHolder.show(gameIntroductionWidget.dataChannel, entranceConditionsPopup, null);
            } else {
                CameraServiceHelper.show(gameIntroductionWidget.getContext(), gameIntroductionWidget.dataChannel, entranceConditionsPopup);
            }
            DataChannel dataChannel = gameIntroductionWidget.dataChannel;
            CacheKeyBuilder4.report(LiveMode.SCREEN_RECORD, dataChannel);
        }
    }

    /**
     * Routes to the friends-list privacy setting page with enter_from set to live, using the
     * context of the ScalableTextView2 owner.
     */
    public static final void onClick3(ActionClickSpan2 actionClickSpan2, View view) {
        SmartRoute route = SmartRouter.buildRoute(((ScalableTextView2) actionClickSpan2.target).getContext(), "//privacy/setting/friends_list");
        route.withParam("enter_from", "live");
        route.open();
    }

    /**
     * Opens the lite-mode learn-more page in the hybrid container, then logs a lite-mode event. It
     * returns before both when the dialog has no context or the configured URL is empty, so
     * nothing is logged for a page that was not opened.
     */
    public static final void onClick4(ActionClickSpan2 actionClickSpan2, View view) {
        LiveAdaptiveLiteModeDialog dialog = (LiveAdaptiveLiteModeDialog) actionClickSpan2.target;
        Context context = dialog.getContext();
        if (context == null) {
            return;
        }
        String learnMoreUrl = LiveUltraLiteModeSetting.INSTANCE.getValue().getLearnMoreUrl();
        if (learnMoreUrl.length() == 0) {
            return;
        }
        HybridOpener.open(LiveServiceManager.getService(IHybridContainerService.class), context, learnMoreUrl);
        String statusChangeSource = dialog.statusChangeSource;
        EventLogBuilder event = LiveEventFactory.createEvent("livesdk_lite_mode_event");
        // LinkedHashMap keeps the two params in insertion order; status_change_source is taken
        // from the dialog as it stands at click time.
        HashMap<String, String> params = new LinkedHashMap<>();
        params.put("learnmore_click", "1");
        params.put("status_change_source", statusChangeSource);
        event.putAllParams(params);
        event.setChannelGlobals();
        event.send();
    }

    /**
     * target must be a Context here. A connectivity check that throws counts as offline, so the
     * click falls through to the toast instead of failing.
     */
    public static final void onClick5(ActionClickSpan2 actionClickSpan2, View view) {
        boolean connected;
        try {
            connected = NetworkMonitor.instance.isConnected();
        } catch (Exception e) {
            connected = false;
        }
        if (connected) {
            String language = ServiceManager.get().getService(ISettingService.class).getAppLanguage().toLowerCase(Locale.ROOT);
            String url = new UrlBuilder(StringFormatter.format("https://support.example/%s/using-the-app/messaging-and-notifications/direct-message-settings#7",
                    Arrays.copyOf(new Object[]{language}, 1))).build();
            SmartRoute route = SmartRouter.buildRoute((Context) actionClickSpan2.target, "aweme://webview");
            route.withParam("url", url);
            route.withParam("title", "");
            route.withParam("show_separate_line", true);
            route.open();
            return;
        }
        // Without a connection only a toast is shown.
        ToastBuilder toastBuilder = new ToastBuilder((Context) actionClickSpan2.target);
        toastBuilder.setMessage(R.string.lg1);
        toastBuilder.show();
    }

    /**
     * Records AI-summary feedback from the sheet. It sets the sheet's dismiss callback to
     * SuccessSheetState.INSTANCE, submits feedback value 2, and logs the click with click_status
     * -1 added to the sheet's feedback params. It then shows a success toast bound to the sheet's
     * data channel.
     */
    public static final void onClick6(ActionClickSpan2 actionClickSpan2, View view) {
        String pageId = TuxSheet._pnsPageId;
        SheetHelper.setFragmentDismissCallback((LiveAiSummaryDescSheet) actionClickSpan2.target, SuccessSheetState.INSTANCE);
        ((LiveAiSummaryDescSheet) actionClickSpan2.target).submitFeedback(2);
        Map<String, String> buildFeedbackParams = ((LiveAiSummaryDescSheet) actionClickSpan2.target).buildFeedbackParams();
        buildFeedbackParams.put("click_status", "-1");
        EventTracker.logEvent("livesdk_summary_feedback_click", buildFeedbackParams);
        ToastParams toastParams = new ToastParams();
        toastParams.dataChannel = DataChannelFragmentFinder.getDataChannel((LiveAiSummaryDescSheet) actionClickSpan2.target);
        toastParams.reportKey = "ttlive_AIsummary_toastReported";
        toastParams.resId = R.string.ucx;
        toastParams.showAsSuccess = true;
        LiveToast.show(toastParams);
    }

    /**
     * Toggles the bio between original and translated text. The logged action is chosen from the
     * state before the flip: when showEnglishBio is true the click is logged as see_original. Only
     * then is the flag inverted and bindBio called, so swapping these steps would log the wrong
     * action.
     */
    public static final void onClick7(ActionClickSpan2 actionClickSpan2, View view) {
        ProfileSession profileSession = ((HeaderCell) actionClickSpan2.target).session;
        SectionType2 sectionType2 = SectionType2.HEADER;
        ModuleClickTracker.clickTranslation(profileSession, sectionType2, ((HeaderCell) actionClickSpan2.target).showEnglishBio ? "see_original" : "see_translation", null);
        ((HeaderCell) actionClickSpan2.target).showEnglishBio = !((HeaderCell) actionClickSpan2.target).showEnglishBio;
        ((HeaderCell) actionClickSpan2.target).bindBio();
    }

    /**
     * Opens host feedback for the current room. It returns without dismissing anything when the
     * dialog's context does not unwrap to a HostActivity. Otherwise it dismisses the dialog first,
     * then passes the room id (0 when the channel or room is absent) and 3 when
     * UserIsAnchorChannel reads true, else 2.
     */
    public static final void onClick8(ActionClickSpan2 actionClickSpan2, View view) {
        HostActivity hostActivity = ViewUtils.unwrapContext(((ToolbarButtonMoreDialogNew) actionClickSpan2.target).getContext());
        if (hostActivity != null) {
            ToolbarButtonMoreDialogNew toolbarButtonMoreDialogNew = (ToolbarButtonMoreDialogNew) actionClickSpan2.target;
            toolbarButtonMoreDialogNew.dismiss();
            IHostAction iHostAction = LiveServiceManager.getService(IHostAction.class);
            DataChannel dataChannel = DataChannelFragmentFinder.getDataChannel(toolbarButtonMoreDialogNew);
            long j = 0;
            if (dataChannel != null) {
                Room room = (Room) dataChannel.get(RoomChannel.class);
                if (room != null) {
                    j = room.getId();
                }
            }
            DataChannel dataChannel2 = DataChannelFragmentFinder.getDataChannel(toolbarButtonMoreDialogNew);
            iHostAction.jumpToFeedBack(hostActivity, j, ViewUtils.isTrue(dataChannel2 != null ? (Boolean) dataChannel2.get(UserIsAnchorChannel.class) : null) ? 3 : 2);
        }
    }

    /**
     * Shows the review-info dialog on the settings fragment's FragmentManager with an empty tag.
     * getFragmentManager returns null while the fragment is not attached, and the click is then
     * ignored.
     */
    public static final void onClick9(ActionClickSpan2 actionClickSpan2, View view) {
        FragmentManager fragmentManager = ((LiveFilterCommentSettingFragmentNew) actionClickSpan2.target).getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        new LiveFilterCommentSettingReviewInfoDialogNew().show(fragmentManager, "");
    }

    public static final void updateDrawState0(ActionClickSpan2 actionClickSpan2, TextPaint textPaint) {
    }

    public static final void updateDrawState1(ActionClickSpan2 actionClickSpan2, TextPaint textPaint) {
    }

    /**
     * Colours the link with a theme attribute resolved against the widget's context and applies a
     * bold-weight typeface from TypefaceBuilder. It also removes the underline; a new
     * TypefaceBuilder is made on every redraw.
     */
    public static final void updateDrawState2(ActionClickSpan2 actionClickSpan2, TextPaint textPaint) {
        textPaint.setColor(DisplayUtils3.getThemedColor(R.attr.fmg, ((GameIntroductionWidget) actionClickSpan2.target).context));
        TypefaceBuilder typefaceBuilder = new TypefaceBuilder();
        typefaceBuilder.setWeight(82);
        textPaint.setTypeface(typefaceBuilder.getTypeface());
        textPaint.setUnderlineText(false);
    }

    public static final void updateDrawState3(ActionClickSpan2 actionClickSpan2, TextPaint textPaint) {
    }

    /**
     * The theme colour is resolved from the dialog's description view; when that view is null, a
     * null context is passed to DisplayUtils3.
     */
    public static final void updateDrawState4(ActionClickSpan2 actionClickSpan2, TextPaint textPaint) {
        View view = ((LiveAdaptiveLiteModeDialog) actionClickSpan2.target).descriptionTextView;
        Context context = null;
        if (view != null) {
            context = view.getContext();
        }
        textPaint.setColor(DisplayUtils3.getThemedColor(R.attr.esf, context));
        textPaint.setUnderlineText(false);
    }

    /**
     * Keeps the paint's colour and only drops the underline.
     */
    public static final void updateDrawState5(ActionClickSpan2 actionClickSpan2, TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }

    public static final void updateDrawState6(ActionClickSpan2 actionClickSpan2, TextPaint textPaint) {
    }

    public static final void updateDrawState7(ActionClickSpan2 actionClickSpan2, TextPaint textPaint) {
    }

    public static final void updateDrawState8(ActionClickSpan2 actionClickSpan2, TextPaint textPaint) {
    }

    public static final void updateDrawState9(ActionClickSpan2 actionClickSpan2, TextPaint textPaint) {
    }
}
