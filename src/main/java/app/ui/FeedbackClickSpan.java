/*
 * Dispatches styling and clicks for clickable text across live settings and AI-summary screens
 * through one ClickableSpan. type picks one of six static handlers (0 to 5), target holds the main
 * owner and extra a second input, and each handler casts both to the classes its type expects.
 * Types 0 and 5 send the same AI-summary title feedback from two different fragments. Type 1 opens
 * host feedback, 2 opens the gift-ban help page, 3 shows a highlight-record guide and 4 opens the
 * AI-generated-content sheet. Any other type value gets ClickableSpan's default behaviour.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.aisummary.AISummaryApi;
import com.bytedance.android.livesdk.adminsetting.LiveAISummaryFragment;
import com.bytedance.android.livesdk.broadcast.aisummary.LiveAISummaryDialogFragment;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragment;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel;
import com.bytedance.android.livesdk.livesetting.roomfunction.GpppaGiftBanHelpCenterUrlSetting;
import com.bytedance.android.livesdk.toolbar.AiGeneratedContentSheetFragment;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.jvm.internal.Ref;
import alrelin.api.anchor_tool.SubmitLLMTitleFeedbackReq;

// One span class serving several screens; type selects the behaviour, target and extra hold its inputs.
public class FeedbackClickSpan extends ClickableSpan {
    /**
     * Its class depends on type: a List for 0 and 5, a MoreSheetPresenter for 1, a
     * BasePreviewSettingMainFragment for 2, and an AdminSettingGroupView for 3 and 4.
     */
    public Object extra;
    /**
     * Primary owner: a Context for type 1, a Ref.ObjectRef whose element may hold a dialog for
     * type 2, and a fragment or sheet initializer for the other types.
     */
    public Object target;
    public final int type;

    /**
     * Argument order is target, extra, then type; the parameter names do not limit what may be
     * passed.
     */
    public FeedbackClickSpan(Object content, Object buttonLabel, int i) {
        this.type = i;
        this.target = content;
        this.extra = buttonLabel;
    }

    @Override // android.text.style.ClickableSpan
    public final void updateDrawState(TextPaint textPaint) {
        // Only type 2 styles the text. The other handled types leave the paint untouched and so
        // also skip ClickableSpan's default colour and underline.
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
            default:
                super.updateDrawState(textPaint);
                return;
        }
    }

    @Override // android.text.style.ClickableSpan, android.view.View.OnClickListener
    public final void onClick(View view) {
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
            default:
                super.onClick(view);
                return;
        }
    }

    /**
     * Sends title feedback with like set to 2 for the key at index 1 of extra; the room id comes
     * from the fragment's channel, or 0 when there is none. With fewer than two entries nothing is
     * sent and no toast is shown; for example, a one-element list only builds the request object.
     */
    public static final void onClick0(FeedbackClickSpan feedbackClickSpan, View view) {
        SubmitLLMTitleFeedbackReq submitLLMTitleFeedbackReq = new SubmitLLMTitleFeedbackReq();
        LiveAISummaryDialogFragment liveAISummaryDialogFragment = (LiveAISummaryDialogFragment) feedbackClickSpan.target;
        List list = (List) feedbackClickSpan.extra;
        DataChannel dataChannel = DataChannelFragmentFinder.getDataChannel(liveAISummaryDialogFragment);
        submitLLMTitleFeedbackReq.roomId = dataChannel != null ? ViewUtils.getChannelId(dataChannel) : 0L;
        if (list != null && list.size() > 1) {
            String str;
            // A null element at index 1 becomes an empty resultKey rather than null.
            if (list == null || (str = (String) ListProtector.get(list, 1)) == null) {
                str = "";
            }
            submitLLMTitleFeedbackReq.resultKey = str;
            submitLLMTitleFeedbackReq.like = 2;
            AISummaryApi aISummaryApi = (AISummaryApi) ServiceLocator12.getApi(AISummaryApi.class);
            // The request runs on the IO scheduler and is observed on the main thread. subscribe()
            // has no callbacks, so the success toast below appears at once, not after the server
            // answers.
            aISummaryApi.aiSummaryFeedback(submitLLMTitleFeedbackReq).subscribeOn(IoScheduler2.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe();
            ToastParams toastParams = new ToastParams();
            toastParams.dataChannel = DataChannelFragmentFinder.getDataChannel((LiveAISummaryDialogFragment) feedbackClickSpan.target);
            toastParams.reportKey = "ttlive_AIsummary_toastReported";
            toastParams.resId = R.string.ucx;
            toastParams.showAsSuccess = true;
            LiveToast.show(toastParams);
        }
    }

    /**
     * Follows the same host-feedback path as ActionClickSpan2 type 8, but driven by a
     * MoreSheetPresenter. After the HostActivity check, the presenter's onDismiss callback runs
     * first; the room id and the 3-or-2 value then come from the presenter's channel.
     */
    public static final void onClick1(FeedbackClickSpan feedbackClickSpan, View view) {
        HostActivity hostActivity = ViewUtils.unwrapContext((Context) feedbackClickSpan.target);
        if (hostActivity != null) {
            MoreSheetPresenter moreSheetPresenter = (MoreSheetPresenter) feedbackClickSpan.extra;
            moreSheetPresenter.onDismiss.invoke();
            IHostAction iHostAction = LiveServiceManager.getService(IHostAction.class);
            DataChannel dataChannel = moreSheetPresenter.dataChannel;
            long j = 0;
            if (dataChannel != null) {
                Room room = (Room) dataChannel.get(RoomChannel.class);
                if (room != null) {
                    j = room.getId();
                }
            }
            DataChannel dataChannel2 = moreSheetPresenter.dataChannel;
            iHostAction.jumpToFeedBack(hostActivity, j, ViewUtils.isTrue(dataChannel2 != null ? (Boolean) dataChannel2.get(UserIsAnchorChannel.class) : null) ? 3 : 2);
        }
    }

    /**
     * Closes the dialog held in the ObjectRef, if there is one, then opens the help-center URL
     * from settings with enter_from set to gift_appeal. The view_policy log at the end runs even
     * when the setting is empty and no page opens.
     */
    public static final void onClick2(FeedbackClickSpan feedbackClickSpan, View view) {
        TrackedDialog3 trackedDialog3 = (TrackedDialog3) ((Ref.ObjectRef) feedbackClickSpan.target).element;
        if (trackedDialog3 != null) {
            trackedDialog3.dismiss();
            DialogUtils4.dismissSafely(trackedDialog3);
        }
        String value = GpppaGiftBanHelpCenterUrlSetting.INSTANCE.getValue();
        if (!TextUtils.isEmpty(value)) {
            // If parsing or rebuilding the URL throws, an error toast is shown and the URL without
            // the added parameter is still handled below.
            try {
                Uri.Builder buildUpon = UriProtector.parse(value).buildUpon();
                buildUpon.appendQueryParameter("enter_from", "gift_appeal");
                value = buildUpon.build().toString();
            } catch (Exception e) {
                ErrorToaster.showErrorSafe(((BasePreviewSettingMainFragment) feedbackClickSpan.extra).getContext(), e);
            }
            ServiceLocator22.get().handle(((BasePreviewSettingMainFragment) feedbackClickSpan.extra).getContext(), value);
        }
        ((BasePreviewSettingMainFragment) feedbackClickSpan.extra).reportInformationPageEventLog("view_policy");
    }

    /**
     * Shows the highlight-record guide when the initializer's channel holds a FragmentManager. It
     * then reports a click_more for record_comments_gifts whether or not the guide was shown.
     */
    public static final void onClick3(FeedbackClickSpan feedbackClickSpan, View view) {
        DataChannel dataChannel = ((BasePreviewSettingMainFragmentSheetInitializer) feedbackClickSpan.target).dataChannel;
        if (dataChannel != null) {
            FragmentManager fragmentManager = (FragmentManager) dataChannel.get(FragmentManagerState2.class);
            if (fragmentManager != null) {
                new HighLightRecordGuide().show(fragmentManager, false, "live_take_page", null);
            }
        }
        LiveSettingReporter.reportSettingPanelEvent("click_more", "record_comments_gifts", "live_take_page", ((BasePreviewSettingMainFragmentSheetInitializer) feedbackClickSpan.target).dataChannel, (AdminSettingGroupView) feedbackClickSpan.extra);
    }

    /**
     * Mirrors ActionClickSpan2 type 1 with a sheet initializer as owner. It opens the
     * AI-generated-content sheet, logs learn-more with enter_type set to before and the user id,
     * then adds the setting-panel report that type 1 lacks.
     */
    public static final void onClick4(FeedbackClickSpan feedbackClickSpan, View view) {
        DataChannel dataChannel = ((BasePreviewSettingMainFragmentSheetInitializer) feedbackClickSpan.target).dataChannel;
        if (dataChannel != null) {
            FragmentManager fragmentManager = (FragmentManager) dataChannel.get(FragmentManagerState2.class);
            if (fragmentManager != null) {
                BasePreviewSettingMainFragmentSheetInitializer basePreviewSettingMainFragmentSheetInitializer = (BasePreviewSettingMainFragmentSheetInitializer) feedbackClickSpan.target;
                FragmentNavigator3.navigateTo(fragmentManager, new AiGeneratedContentSheetFragment(basePreviewSettingMainFragmentSheetInitializer.dataChannel), AiGeneratedContentSheetFragment.class.getName(), null, 0);
            }
        }
        DataChannel eventChannel = ((BasePreviewSettingMainFragmentSheetInitializer) feedbackClickSpan.target).dataChannel;
        String regionCode = LiveServiceManager.getService(IHostAppContext.class).currentRegionCode();
        EventLogBuilder event = LiveEventFactory.createEvent("click_live_aigc_toggle_learn_more");
        event.bindDataChannel(eventChannel);
        event.addParam("before", "enter_type");
        event.addParam(regionCode, "country_code");
        CurrentUser currentUser;
        Long userId;
        long longValue;
        // As in the other learn-more handlers, a missing channel, CurrentUser or userId leaves
        // user_id at 0 instead of skipping the event.
        if (eventChannel != null && (currentUser = (CurrentUser) eventChannel.get(CurrentUserChannel.class)) != null && (userId = currentUser.userId) != null) {
            longValue = userId;
        } else {
            longValue = 0L;
        }
        event.addParam(longValue, "user_id");
        event.send();
        LiveSettingReporter.reportSettingPanelEvent("click_more", "ai_generated_content", "live_take_page", ((BasePreviewSettingMainFragmentSheetInitializer) feedbackClickSpan.target).dataChannel, (AdminSettingGroupView) feedbackClickSpan.extra);
    }

    /**
     * Sends the same feedback request and toast as type 0, but the room and toast channels come
     * from a LiveAISummaryFragment owner.
     */
    public static final void onClick5(FeedbackClickSpan feedbackClickSpan, View view) {
        SubmitLLMTitleFeedbackReq submitLLMTitleFeedbackReq = new SubmitLLMTitleFeedbackReq();
        LiveAISummaryFragment liveAISummaryFragment = (LiveAISummaryFragment) feedbackClickSpan.target;
        List list = (List) feedbackClickSpan.extra;
        DataChannel dataChannel = DataChannelFragmentFinder.getDataChannel(liveAISummaryFragment);
        submitLLMTitleFeedbackReq.roomId = dataChannel != null ? ViewUtils.getChannelId(dataChannel) : 0L;
        if (list != null && list.size() > 1) {
            String str;
            if (list == null || (str = (String) ListProtector.get(list, 1)) == null) {
                str = "";
            }
            submitLLMTitleFeedbackReq.resultKey = str;
            submitLLMTitleFeedbackReq.like = 2;
            AISummaryApi aISummaryApi = (AISummaryApi) ServiceLocator12.getApi(AISummaryApi.class);
            aISummaryApi.aiSummaryFeedback(submitLLMTitleFeedbackReq).subscribeOn(IoScheduler2.getScheduler()).observeOn(MainScheduler.getScheduler()).subscribe();
            ToastParams toastParams = new ToastParams();
            toastParams.dataChannel = DataChannelFragmentFinder.getDataChannel((LiveAISummaryFragment) feedbackClickSpan.target);
            toastParams.reportKey = "ttlive_AIsummary_toastReported";
            toastParams.resId = R.string.ucx;
            toastParams.showAsSuccess = true;
            LiveToast.show(toastParams);
        }
    }

    public static final void updateDrawState0(FeedbackClickSpan feedbackClickSpan, TextPaint textPaint) {
    }

    public static final void updateDrawState1(FeedbackClickSpan feedbackClickSpan, TextPaint textPaint) {
    }

    /**
     * Drops the underline and sets a fixed colour resource that does not depend on the theme.
     */
    public static final void updateDrawState2(FeedbackClickSpan feedbackClickSpan, TextPaint textPaint) {
        textPaint.setUnderlineText(false);
        textPaint.setColor(DisplayUtils3.getColorResource(R.color.d_));
    }

    public static final void updateDrawState3(FeedbackClickSpan feedbackClickSpan, TextPaint textPaint) {
    }

    public static final void updateDrawState4(FeedbackClickSpan feedbackClickSpan, TextPaint textPaint) {
    }

    public static final void updateDrawState5(FeedbackClickSpan feedbackClickSpan, TextPaint textPaint) {
    }
}
