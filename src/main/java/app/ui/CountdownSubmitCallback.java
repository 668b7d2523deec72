/*
 * Handles the result of a countdown-for-all start request as a two-argument function taking a
 * Boolean success flag and a numeric duration. On success it may show a toast, reports an apply
 * analytics event built from the view model's current config and closes the anchor's sheet
 * fragment. Separately, when notifyOnEnd is set and the start failed, the current entry playbook
 * is deselected with the given duration. It also writes the custom duration type and the sticker
 * guest count into static fields of CountdownReporter.
 */
package app.ui;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.anchor.CountDownForAllV2AnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.anchor.CountDownForAllV2AnchorWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.BaseCountDownForAllV2ViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.BaseCountDownForAllV2Widget;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.model.CountDownForAllEntryClickEvent;
import com.bytedance.android.livesdk.model.CountdownForAllConfigWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.a0;

import webcast.data.multi_guest_play.CountdownForAllConfig;

public final class CountdownSubmitCallback extends LambdaBase implements Function2 {

    public final CountdownForAllConfig config;
    public final CountDownForAllV2AnchorWidget widget;
    public final boolean notifyOnEnd;
    public final int customDuration;

    public CountdownSubmitCallback(CountdownForAllConfig config, CountDownForAllV2AnchorWidget widget, boolean notifyOnEnd, int customDuration) {
        super(2);
        this.config = config;
        this.widget = widget;
        this.notifyOnEnd = notifyOnEnd;
        this.customDuration = customDuration;
    }

    @Override
    public final Object invoke(Object result, Object durationArg) {
        // Both arguments are cast unchecked: a non-Boolean result or a non-Number duration throws
        // ClassCastException, and a null throws NullPointerException.
        boolean success = ((Boolean) result).booleanValue();
        int duration = ((Number) durationArg).intValue();
        CountdownForAllConfig config = this.config;
        if (success) {
            // The toast uses the config passed at construction and appears only when a target
            // score is set and a0.LJJJ(resourceId) is false.
            if (config.targetScore > 0L && !a0.LJJJ(config.resourceId)) {
                ToastUtils.showToast(ResourceUtils.getString(com.ss.android.ugc.tiktok.lite.R.string.uy1));
            }
            CountDownForAllV2AnchorViewModel viewModel = this.widget.viewModel;
            if (viewModel != null) {
                // The analytics read the config currently held in the view model's state, not the
                // constructor's config; when that value is absent, no event is sent.
                CountdownForAllConfig countdownForAllConfig = (CountdownForAllConfig) viewModel.stateHolder.configLiveData.getValue();
                if (countdownForAllConfig != null) {
                    int customDurationType = this.customDuration;
                    BaseCountDownForAllV2Widget baseWidget = this.widget;
                    // Integer division by 60 truncates, so a duration of 150 is reported as "2".
                    long durationMinutes = countdownForAllConfig.duration / 60L;
                    long targetScore = countdownForAllConfig.targetScore;
                    String resourceId = countdownForAllConfig.resourceId;
                    Long playId = null;
                    BaseCountDownForAllV2ViewModel baseViewModel = baseWidget.viewModel;
                    if (baseViewModel != null) {
                        playId = baseViewModel.getPlayId();
                    }
                    HashMap params = new HashMap();
                    AnalysisParamsBuilder.buildRequestId(null, params);
                    params.put("duration", String.valueOf(durationMinutes));
                    params.put("is_customed_dur", String.valueOf(customDurationType));
                    // Reports 1 when a target is set and 0 otherwise; a target of 0 gives
                    // is_set_target 0 and countdown_target 0.
                    params.put("is_set_target", String.valueOf(targetScore > 0L ? 1 : 0));
                    params.put("countdown_target", String.valueOf(targetScore));
                    // play_id is left out when there is no base view model or it returns null.
                    if (playId != null) {
                        params.put("play_id", String.valueOf(playId.longValue()));
                    }
                    // With a null resource id neither sticker field is added, and the static guest
                    // count keeps its previous value.
                    if (resourceId != null) {
                        // When a0.LJJJ is true, the sticker guest count is reported and stored as
                        // 0 without reading the guest list.
                        if (a0.LJJJ(resourceId)) {
                            params.put("begin_sticker_apply_guest_cnt", "0");
                            CountdownReporter.beginStickerGuestCount = 0;
                        } else {
                            params.put("sticker_id", resourceId);
                            LinkSessionProvider linkSessionProvider = (LinkSessionProvider) ScopedInjector.instance.getInstance("MULTI_GUEST_V3_ANCHOR_USER_MANAGER");
                            // A missing provider, session or guest list leaves the count at 0.
                            int guestCount = 0;
                            if (linkSessionProvider != null) {
                                GuestListHolder guestListHolder = linkSessionProvider.getSession();
                                if (guestListHolder != null) {
                                    List onlineGuests = guestListHolder.getOnlineGuests();
                                    if (onlineGuests != null) {
                                        ArrayList arrayList = new ArrayList();
                                        // Counts the online guests that pass isEligibleUser and
                                        // whose user state is not true; with no data holder, every
                                        // eligible guest is counted. For example, three online
                                        // guests with two eligible, one of them with state true,
                                        // give a count of 1.
                                        for (Object obj : onlineGuests) {
                                            LinkPlayerInfo linkPlayerInfo = (LinkPlayerInfo) obj;
                                            if (MultiGuestUtilKt.isEligibleUser(linkPlayerInfo.mUser)) {
                                                String interactId = linkPlayerInfo.mInteractIdStr;
                                                MultiGuestDataHolder multiGuestDataHolder = MultiGuestDataHolderProvider.getDataHolder();
                                                if (multiGuestDataHolder != null) {
                                                    Boolean userState = multiGuestDataHolder.getUserState(interactId);
                                                    if (userState != null && userState.booleanValue()) {
                                                        continue;
                                                    }
                                                }
                                                arrayList.add(obj);
                                            }
                                        }
                                        guestCount = arrayList.size();
                                    }
                                }
                            }
                            CountdownReporter.beginStickerGuestCount = guestCount;
                            params.put("begin_sticker_apply_guest_cnt", String.valueOf(guestCount));
                        }
                    }
                    EventReporter.report("livesdk_multi_anchor_countdown_all_apply", params, null, true);
                    // Stored statically only after a successful start that has a current config.
                    CountdownReporter.customDurationType = customDurationType;
                }
            }
            LiveSheetFragment liveSheetFragment = this.widget.sheetFragment;
            if (liveSheetFragment != null) {
                // The sheet closes on any success, even when there is no view model or config.
                liveSheetFragment.close(1);
            }
        }
        // Runs after the success branch whatever the outcome, but acts only when the start failed.
        if (this.notifyOnEnd) {
            CountDownForAllV2AnchorViewModel viewModel2 = this.widget.viewModel;
            if (viewModel2 != null) {
                PlaybookChannelHolder<CountDownForAllEntryClickEvent, CountdownForAllConfigWrapper> playbookChannelHolder = viewModel2.entryClickEventHolder;
                if (playbookChannelHolder != null) {
                    if (!success) {
                        BgStateCallback bgStateCallback = playbookChannelHolder.getCurrentPlaybook();
                        if (bgStateCallback != null) {
                            // Passes the duration argument from the result, not the stored
                            // customDuration.
                            bgStateCallback.onDeselect(duration);
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
