/*
 * Routes one callback interface to twenty separate actions: each instance holds a target object
 * and a kind number fixed at construction, and accept dispatches on that kind to a static handler
 * that casts the target to the type it expects. Kinds 0 to 13 act on bottom sheets from comment
 * moderation and broadcast setup. These handlers usually send an analytics event, run the sheet's
 * own action and then close the sheet with close(1). Kinds 14 to 19 instead forward the accepted
 * value to a play activity, a root manager or a function. A target of the wrong type for its kind
 * throws ClassCastException only when accept runs, not when the instance is built.
 */
package app.ui;

import Y.AObserverS193S0100000_6;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.adminsetting.IAdminSettingService;
import com.bytedance.android.live.broadcast.api.blockword.model.BlockWordRecommend;
import com.bytedance.android.live.publicscreen.impl.widget.NewCreatorOnboardingInfoSheetFragment;
import com.bytedance.android.livesdk.adminsetting.LiveAddHotCommentMuteRuleSheet;
import com.bytedance.android.livesdk.adminsetting.LiveBlockKeywordsPopUpFragmentSheet;
import com.bytedance.android.livesdk.adminsetting.LiveCommentEducationBlockKeywordsFragmentSheet;
import com.bytedance.android.livesdk.adminsetting.LiveFilterCommentPopUpFragmentSheet;
import com.bytedance.android.livesdk.adminsetting.LiveMuteRulesQuestionFragmentSheet;
import com.bytedance.android.livesdk.adminsetting.LiveMuteSuggestFragmentSheet;
import com.bytedance.android.livesdk.adminsetting.MarkViewerNotionFragment;
import com.bytedance.android.livesdk.adminsetting.fastfiltercomment.FastFilterCommentFragmentSheet;
import com.bytedance.android.livesdk.broadcast.preview.EcommerceBlockSheetFragment;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.LiveHighLightRecordGuideSheet;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveCommentBlockUrlSetting;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveCommentBlockUrlSettingSevenPercent;
import com.bytedance.android.livesdk.locationservice.LocationServiceNotionSheet;
import com.bytedance.android.livesdkapi.host.IHostCommerce;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.live.LivePlayActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ActionConsumer2 implements ValueAcceptor {
    /**
     * Selects the handler in accept. Any value outside 0 to 19 makes accept return without doing
     * anything.
     */
    public final int kind;
    /**
     * The object the chosen handler acts on. Each kind casts it to a different type, so the target
     * must match the kind it is constructed with.
     */
    public Object target;

    public ActionConsumer2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                openCommentSettings(this, obj);
                return;
            case 1:
                addHotCommentMuteRule(this, obj);
                return;
            case 2:
                onBlockKeywordsGotIt(this, obj);
                return;
            case 3:
                onBlockKeywordsLearnMore(this, obj);
                return;
            case 4:
                onEducationAddKeywords(this, obj);
                return;
            case 5:
                onEducationLearnMore(this, obj);
                return;
            case 6:
                onFilterCommentGotIt(this, obj);
                return;
            case 7:
                closeMuteRulesQuestion(this, obj);
                return;
            case 8:
                addSuggestedMuteRule(this, obj);
                return;
            case 9:
                onMarkViewerGotIt(this, obj);
                return;
            case 10:
                applyFastFilterSuggestion(this, obj);
                return;
            case 11:
                openProbationMode(this, obj);
                return;
            case 12:
                confirmHighlightRecord(this, obj);
                return;
            case 13:
                closeLocationNotion(this, obj);
                return;
            case 14:
                onPlayBooleanEvent(this, obj);
                return;
            case 15:
                onPlayIntegerEvent(this, obj);
                return;
            case 16:
                onPlaySecondIntegerEvent(this, obj);
                return;
            case 17:
                applyRootValue(this, obj);
                return;
            case 18:
                invokeWithSingletonList(this, obj);
                return;
            case 19:
                applySecondRootValue(this, obj);
                return;
            // Unknown kinds are ignored silently rather than reported as an error.
            default:
                return;
        }
    }

    /**
     * Opens the admin comment-setting dialog from the onboarding sheet's host fragment, logs a
     * click event and closes the sheet. The dialog is shown only when there is a host fragment and
     * the admin-setting service returns a dialog, but the click event and the close happen in
     * every case.
     */
    public static final void openCommentSettings(ActionConsumer2 action, Object value) {
        Fragment hostFragment = ((NewCreatorOnboardingInfoSheetFragment) action.target).hostFragment;
        FragmentManager childFragmentManager;
        if (hostFragment != null) {
            childFragmentManager = hostFragment.getChildFragmentManager();
        } else {
            childFragmentManager = null;
        }
        DialogFragment settingDialog = ServiceManager.getService(IAdminSettingService.class).getSettingDialog(BroadcastDialogPage.COMMENT_SETTING);
        if (childFragmentManager != null && settingDialog != null) {
            settingDialog.show(childFragmentManager, "NewCreatorOnboardingInfoSheetFragment#COMMENT_SETTING");
            // ShowOnboardingToastTask is queued on the main handler with a delay of 16 only after
            // the dialog was actually shown, so it is never scheduled when nothing opened.
            MainHandlerProvider.postDelayed(ShowOnboardingToastTask.INSTANCE, 16L);
        }
        NewCreatorOnboardingInfoSheetFragment sheet = (NewCreatorOnboardingInfoSheetFragment) action.target;
        sheet.getClass();
        EventBuilder2 eventBuilder2 = EventMapBuilder.newEvent("livesdk_live_onboarding_click");
        DataChannel dataChannel = sheet.dataChannel;
        ChannelUserInfo userInfo;
        Long userId;
        long longValue;
        // The user id comes from the data channel's ChannelUserInfoKey entry. If the channel, that
        // entry or its id is null, 0 is reported instead, so the event is still sent.
        if (dataChannel != null && (userInfo = (ChannelUserInfo) dataChannel.get(ChannelUserInfoKey.class)) != null && (userId = userInfo.userId) != null) {
            longValue = userId;
        } else {
            longValue = 0L;
        }
        eventBuilder2.putValue(longValue, "user_id");
        eventBuilder2.send();
        ((NewCreatorOnboardingInfoSheetFragment) action.target).close(1);
    }

    /**
     * Launches AddHotCommentMuteRuleBlock on the app-wide AppCoroutineScope with the main
     * dispatcher. By contrast, addSuggestedMuteRule uses the sheet's own lifecycle scope.
     */
    public static final void addHotCommentMuteRule(ActionConsumer2 action, Object value) {
        AppCoroutineScope scope = AppCoroutineScope.INSTANCE;
        TaskDispatcher unusedDispatcher = TaskDispatchers.instance;
        CoroutineLauncher.launch(scope, MainTaskDispatcher.dispatcher, null, new AddHotCommentMuteRuleBlock((LiveAddHotCommentMuteRuleSheet) action.target, null), 2);
    }

    /**
     * Reports the got-it click first and then closes the sheet.
     */
    public static final void onBlockKeywordsGotIt(ActionConsumer2 action, Object value) {
        ((LiveBlockKeywordsPopUpFragmentSheet) action.target).reportClick("livesdk_comment_keywords_blocking_popup_click_got_it");
        ((LiveBlockKeywordsPopUpFragmentSheet) action.target).close(1);
    }

    /**
     * Reports the learn-more click and then opens the URL from LiveCommentBlockUrlSetting through
     * the action-handler service. The sheet stays open, and the URL is skipped when getContext
     * returns null, which happens when the fragment is not attached.
     */
    public static final void onBlockKeywordsLearnMore(ActionConsumer2 action, Object value) {
        ((LiveBlockKeywordsPopUpFragmentSheet) action.target).reportClick("livesdk_comment_keywords_blocking_popup_click_learn_more");
        IActionHandlerService iActionHandlerService = ServiceManager.getService(IActionHandlerService.class);
        Context context = ((LiveBlockKeywordsPopUpFragmentSheet) action.target).getContext();
        if (context != null) {
            iActionHandlerService.handle(context, LiveCommentBlockUrlSetting.INSTANCE.getValue());
        }
    }

    /**
     * Starts the view model's load, then reports the add click with two counts. keywords_cnt_in is
     * the size of the recommended keywords list, or 0 when the list is null, so three
     * recommendations are sent as "3". keywords_cnt_out is the view model's outside count, also
     * sent as text.
     */
    public static final void onEducationAddKeywords(ActionConsumer2 action, Object value) {
        ((LiveCommentEducationBlockKeywordsFragmentSheet) action.target).getViewModel().load();
        LiveCommentEducationBlockKeywordsFragmentSheet sheet = (LiveCommentEducationBlockKeywordsFragmentSheet) action.target;
        HashMap<String, String> params = new LinkedHashMap<>();
        LiveCommentEducationBlockKeywordsFragmentSheet countSheet = (LiveCommentEducationBlockKeywordsFragmentSheet) action.target;
        List<BlockWordRecommend> keywords = countSheet.getViewModel().keywords;
        params.put("keywords_cnt_in", String.valueOf(keywords != null ? keywords.size() : 0));
        params.put("keywords_cnt_out", String.valueOf(countSheet.getViewModel().getOutsideCount()));
        sheet.sendEvent("livesdk_comment_add_to_blocked_keywords_popup_click_add", params,
                ((LiveCommentEducationBlockKeywordsFragmentSheet) action.target).triggerCommentIds);
    }

    /**
     * Unlike onBlockKeywordsLearnMore, both the URL and the click event are skipped when the sheet
     * has no context. The URL here comes from LiveCommentBlockUrlSettingSevenPercent.
     */
    public static final void onEducationLearnMore(ActionConsumer2 action, Object value) {
        IActionHandlerService iActionHandlerService = ServiceManager.getService(IActionHandlerService.class);
        Context context = ((LiveCommentEducationBlockKeywordsFragmentSheet) action.target).getContext();
        if (context != null) {
            iActionHandlerService.handle(context, LiveCommentBlockUrlSettingSevenPercent.INSTANCE.getValue());
            LiveCommentEducationBlockKeywordsFragmentSheet sheet = (LiveCommentEducationBlockKeywordsFragmentSheet) action.target;
            HashMap<String, String> params = new LinkedHashMap<>();
            LiveCommentEducationBlockKeywordsFragmentSheet countSheet = (LiveCommentEducationBlockKeywordsFragmentSheet) action.target;
            List<BlockWordRecommend> keywords = countSheet.getViewModel().keywords;
            params.put("keywords_cnt_in", String.valueOf(keywords != null ? keywords.size() : 0));
            params.put("keywords_cnt_out", String.valueOf(countSheet.getViewModel().getOutsideCount()));
            sheet.sendEvent("livesdk_comment_add_to_blocked_keywords_popup_click_learn_more", params,
                    ((LiveCommentEducationBlockKeywordsFragmentSheet) action.target).triggerCommentIds);
        }
    }

    /**
     * Closes the sheet before reporting the got-it click, which is the reverse of the order used
     * in onBlockKeywordsGotIt.
     */
    public static final void onFilterCommentGotIt(ActionConsumer2 action, Object value) {
        ((LiveFilterCommentPopUpFragmentSheet) action.target).close(1);
        ((LiveFilterCommentPopUpFragmentSheet) action.target).reportClick("livesdk_comment_filter_setting_popup_click_got_it");
    }

    public static final void closeMuteRulesQuestion(ActionConsumer2 action, Object value) {
        ((LiveMuteRulesQuestionFragmentSheet) action.target).close(1);
    }

    /**
     * Reports the suggested word and mute duration, then launches AddSuggestedMuteRuleBlock in the
     * sheet's lifecycle scope, which ties that work to the sheet's lifecycle. The event is skipped
     * when no data channel is found for the sheet, but the block is launched either way.
     */
    public static final void addSuggestedMuteRule(ActionConsumer2 action, Object value) {
        DataChannel dataChannel = DataChannelFragmentFinder.getDataChannel((LiveMuteSuggestFragmentSheet) action.target);
        if (dataChannel != null) {
            HashMap<String, String> params = new LinkedHashMap<>();
            LiveMuteSuggestFragmentSheet suggestSheet = (LiveMuteSuggestFragmentSheet) action.target;
            params.put("word", suggestSheet.suggestion.content);
            MuteDuration muteDuration = suggestSheet.muteDuration;
            String duration;
            // A null mute duration is sent as an empty string. Otherwise its duration number is
            // sent as text, so a duration of 600 becomes "600".
            if (muteDuration == null || (duration = Long.valueOf(muteDuration.duration).toString()) == null) {
                duration = "";
            }
            params.put("mute_duration", duration);
            DataChannelEventSender.sendEvent(dataChannel, "livesdk_comment_autosuggest_mute_rule_add", params);
        }
        LiveMuteSuggestFragmentSheet liveMuteSuggestFragmentSheet = (LiveMuteSuggestFragmentSheet) action.target;
        liveMuteSuggestFragmentSheet.getClass();
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(liveMuteSuggestFragmentSheet), null, null, new AddSuggestedMuteRuleBlock(liveMuteSuggestFragmentSheet, null), 3);
    }

    public static final void onMarkViewerGotIt(ActionConsumer2 action, Object value) {
        ((MarkViewerNotionFragment) action.target).reportEvent("click_got_it");
        ((MarkViewerNotionFragment) action.target).close(1);
    }

    /**
     * Applies the suggestion through the sheet's reporter with an observer built on this sheet,
     * then reports the click with trigger, action, comment ids, admin type and first-seen flag.
     * The apply step is skipped when the sheet has no reporter, but the event is still sent.
     */
    public static final void applyFastFilterSuggestion(ActionConsumer2 action, Object value) {
        FastFilterCommentFragmentSheet fastFilterCommentFragmentSheet = (FastFilterCommentFragmentSheet) action.target;
        FastFilterReporter reporter = fastFilterCommentFragmentSheet.reporter;
        List missingIds = null;
        if (reporter != null) {
            reporter.applySuggestion(true, null, new AObserverS193S0100000_6(fastFilterCommentFragmentSheet, 13));
        }
        FastFilterCommentFragmentSheet sheet = (FastFilterCommentFragmentSheet) action.target;
        sheet.getClass();
        EventBuilder2 eventBuilder2 = EventMapBuilder.newEvent("livesdk_comment_filter_suggestion_popup_click");
        eventBuilder2.appendCommonParams();
        eventBuilder2.putValue(sheet.trigger, "trigger");
        eventBuilder2.putValue(sheet.action, "action");
        long[] triggerCommentIds = sheet.triggerCommentIds;
        // trigger_comment_id is a list built from the id array, or null when the sheet holds no
        // array.
        eventBuilder2.putValue(triggerCommentIds != null ? LongArrays.toIdList(triggerCommentIds) : missingIds, "trigger_comment_id");
        // admin_type is "anchor" when the lazily computed isAnchorLazy value is true, and "admin"
        // otherwise.
        eventBuilder2.putValue(((Boolean) sheet.isAnchorLazy.getValue()).booleanValue() ? "anchor" : "admin", "admin_type");
        eventBuilder2.putValue(sheet.firstTimeSeen, "live_room_first_time_see");
        eventBuilder2.putValue(1, "community_flag_filter_status");
        eventBuilder2.send();
    }

    /**
     * Opens the host commerce page named Probation and reports the banner click with the data
     * channel's parameters and its entrance name. It then closes the sheet.
     */
    public static final void openProbationMode(ActionConsumer2 action, Object value) {
        ServiceManager.getService(IHostCommerce.class).openPage("Probation", null);
        EcommerceBlockSheetFragment sheet = (EcommerceBlockSheetFragment) action.target;
        sheet.getClass();
        EventBuilder2 eventBuilder2 = EventMapBuilder.newEvent("livesdk_anchor_probation_mode_banner_click");
        eventBuilder2.appendDataChannel(sheet.dataChannel);
        eventBuilder2.putValue(LiveEntranceUtil.getEntranceName(sheet.dataChannel), "live_entrance_name");
        eventBuilder2.send();
        ((EcommerceBlockSheetFragment) action.target).close(1);
    }

    /**
     * Reports the confirm click, runs the optional onConfirm callback and closes the sheet. When
     * no callback was set, only the callback step is skipped.
     */
    public static final void confirmHighlightRecord(ActionConsumer2 action, Object value) {
        LiveHighLightRecordGuideSheet.reportHighlightPopupEvent(((LiveHighLightRecordGuideSheet) action.target).enterFrom, "click", "confirm");
        Function0<Unit> function0 = ((LiveHighLightRecordGuideSheet) action.target).onConfirm;
        if (function0 != null) {
            function0.invoke();
        }
        ((LiveHighLightRecordGuideSheet) action.target).close(1);
    }

    public static final void closeLocationNotion(ActionConsumer2 action, Object value) {
        ((LocationServiceNotionSheet) action.target).close(1);
    }

    /**
     * Kinds 14 to 16 cast the accepted value to Boolean or Integer and pass it to static handlers
     * on the play activity. A value of any other non-null type throws ClassCastException.
     */
    public static final void onPlayBooleanEvent(ActionConsumer2 action, Object value) {
        LivePlayActivity.onBooleanEvent((LivePlayActivity) action.target, (Boolean) value);
    }

    public static final void onPlayIntegerEvent(ActionConsumer2 action, Object value) {
        LivePlayActivity.onIntegerEvent((LivePlayActivity) action.target, (Integer) value);
    }

    public static final void onPlaySecondIntegerEvent(ActionConsumer2 action, Object value) {
        LivePlayActivity.onSecondIntegerEvent((LivePlayActivity) action.target, (Integer) value);
    }

    /**
     * Casts the value to BooleanHolder2 and passes its flag to the root manager's room controller.
     * A null value or a missing controller leads to no change.
     */
    public static final void applyRootValue(ActionConsumer2 action, Object value) {
        LivePlayRootManager livePlayRootManager = (LivePlayRootManager) action.target;
        BooleanHolder2 booleanHolder2 = (BooleanHolder2) value;
        if (booleanHolder2 != null) {
            LiveRoomController liveRoomController = livePlayRootManager.roomHolder;
            if (liveRoomController != null) {
                liveRoomController.applyValue(booleanHolder2.value);
            }
            return;
        }
        livePlayRootManager.getClass();
    }

    /**
     * Wraps the accepted value in an immutable one-element list before calling the function, so a
     * function over lists can serve as a consumer of single values.
     */
    public static final void invokeWithSingletonList(ActionConsumer2 action, Object value) {
        ((Function1) action.target).invoke(Collections.singletonList(value));
    }

    /**
     * Works like applyRootValue, but reads the controller from the roomPageFragment field of
     * LivePlayRootManager2.
     */
    public static final void applySecondRootValue(ActionConsumer2 action, Object value) {
        LivePlayRootManager2 livePlayRootManager2 = (LivePlayRootManager2) action.target;
        BooleanHolder2 booleanHolder2 = (BooleanHolder2) value;
        if (booleanHolder2 != null) {
            LiveRoomController liveRoomController = livePlayRootManager2.roomPageFragment;
            if (liveRoomController != null) {
                liveRoomController.applyValue(booleanHolder2.value);
            }
            return;
        }
        livePlayRootManager2.getClass();
    }
}
