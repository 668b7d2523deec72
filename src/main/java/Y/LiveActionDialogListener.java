/*
 * Dispatches clicks from several live dialogs on a fixed kind, from 0 to 7. Each action casts the
 * two untyped slots, context and source, back to whatever its constructor stored. The actions open
 * an event guide page, restore a caption switch, remove a moderator, open a record page with a
 * hashtag, or handle a marked-user removal. Two of them resume a suspended go-live continuation
 * with false or true. Every action dismisses the dialog, and most log an event or report a click.
 */
package Y;

import X.CameraStringProvider;
import X.CheckableSwitch;
import X.DataChannelFragmentFinder;
import X.DialogAction4;
import X.EventLogBuilder;
import X.FragmentManagerState2;
import X.FragmentNavigator3;
import X.LiveCommercialHelper;
import X.LiveEventFactory;
import X.MarkedUserViewHolder;
import X.PermissionClickReporter;
import X.PermissionRequest2;
import X.Result2;
import X.ResumeCallback;
import X.ServiceLocator22;
import X.ServiceLocator26;
import X.SettingsHolder9;
import X.StringBuilderUtils;
import X.SwitchView2;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.adminsetting.IAdminSettingService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.usermanage.IUserManageService;
import com.bytedance.android.livesdk.adminsetting.LiveCommercialContentToggleFragmentSheet;
import com.bytedance.android.livesdk.broadcast.preview.onetap.OneTapGoLiveManager;
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.BasePreviewSettingMainFragmentSheetInitializer;
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel;
import com.bytedance.android.livesdk.dataChannel.RoomChannel;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEventPageLynxUrl;
import com.bytedance.android.livesdk.model.Hashtag;
import com.bytedance.android.livesdk.moderator.removeself.ModeratorHostIModeratorListFragment;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.UriProtector;

import kotlin.text.StringsKt;

public class LiveActionDialogListener implements DialogAction4 {
    public Object context;
    public Object source;
    public final int kind;

    /**
     * For kind 4 the user goes into source and the holder into context; every other kind swaps
     * them. That swap is what cancelRemoveMarkedUser (kind 5) relies on when it reads source as
     * the holder.
     */
    public LiveActionDialogListener(User user, MarkedUserViewHolder markedUserViewHolder, int i1) {
        this.kind = i1;
        if (4 - i1 != 0) {
            this.source = markedUserViewHolder;
            this.context = user;
            return;
        }
        this.source = user;
        this.context = markedUserViewHolder;
    }

    /**
     * Stores the arguments as given, with context first and source second, for the kinds not
     * served by the user constructor.
     */
    public LiveActionDialogListener(Object context, Object source, int i1) {
        this.kind = i1;
        this.source = source;
        this.context = context;
    }

    /**
     * Resets the take-page enter and exit values to 0.0, appends enter_from=live_take_page_exit to
     * the event guide schema, and hands the URI to the action handler. It then logs the click with
     * the enter_from read from the DataChannel in source.
     */
    public static final void createEventFromExit(LiveActionDialogListener lVar, LiveDialog liveDialog) {
        liveDialog.dismiss();
        SettingsHolder9.takePageEnterValue.setValue(0.0d);
        SettingsHolder9.takePageExitValue.setValue(0.0d);
        String build = UriProtector.parse(LiveEventPageLynxUrl.INSTANCE.getLiveEventGuideSchema()).buildUpon().appendQueryParameter("enter_from", "live_take_page_exit").build().toString();
        Context context = (Context) lVar.context;
        ServiceLocator26.getService(IActionHandlerService.class).handle(context, build);
        EventLogBuilder x = LiveEventFactory.createEvent("livesdk_takepage_exit_event_popup_click");
        x.setChannelGlobals();
        x.putValue("create_event", "click_area");
        x.putValue(((DataChannel) lVar.source).get(CameraStringProvider.class), "enter_from");
        x.send();
    }

    /**
     * Marks captionOffPending and sets the switch, if present, back to the stored caption setting,
     * so the toggle shows the value that was kept.
     */
    public static final void cancelCaptionOff(LiveActionDialogListener lVar, LiveDialog liveDialog) {
        ((BasePreviewSettingMainFragmentSheetInitializer) lVar.source).captionOffPending = true;
        CheckableSwitch checkableSwitch = (SwitchView2) lVar.context;
        if (checkableSwitch != null) {
            checkableSwitch.setChecked(SettingsHolder9.captionSetting.getValue().booleanValue());
        }
        liveDialog.dismiss();
        EventLogBuilder x = LiveEventFactory.createEvent("livesdk_anchor_caption_off_popup");
        x.setChannelGlobals();
        x.putAllParams(((BasePreviewSettingMainFragmentSheetInitializer) lVar.source).getCaptionParams());
        x.setAction("cancel");
        x.send();
    }

    /**
     * The room id falls back to -1 when the fragment has no DataChannel or the channel has no
     * Room.
     */
    public static final void confirmModeratorRemoval(LiveActionDialogListener lVar, LiveDialog liveDialog) {
        ((ModeratorHostIModeratorListFragment) lVar.source).trackOperation("confirm");
        ModeratorHostIModeratorListFragment moderatorHostIModeratorListFragment = (ModeratorHostIModeratorListFragment) lVar.source;
        User user = (User) lVar.context;
        moderatorHostIModeratorListFragment.getClass();
        DataChannel dataChannel = DataChannelFragmentFinder.getDataChannel(moderatorHostIModeratorListFragment);
        long id = -1;
        Room room;
        if (dataChannel != null && (room = (Room) dataChannel.get(RoomChannel.class)) != null) {
            id = room.getId();
        }
        ServiceLocator26.getService(IUserManageService.class).removeModerator(user.getId(), id, moderatorHostIModeratorListFragment.operationType);
        liveDialog.dismiss();
    }

    /**
     * Ampersands in the title become %26 because the title ends up inside a URL query. A missing
     * hashtag or title gives an empty string, and a missing id gives 0.
     */
    public static final void openRecordWithHashtag(LiveActionDialogListener lVar, LiveDialog liveDialog) {
        liveDialog.dismiss();
        String str = "";
        if (((OneTapGoLiveManager) lVar.source).hashtag != null && ((OneTapGoLiveManager) lVar.source).hashtag.title != null) {
            str = StringsKt.replace(((OneTapGoLiveManager) lVar.source).hashtag.title, "&", "%26", false);
        }
        Hashtag hashtag = ((OneTapGoLiveManager) lVar.source).hashtag;
        Long l = 0L;
        if (!(hashtag == null || hashtag.id == null)) {
            l = ((OneTapGoLiveManager) lVar.source).hashtag.id;
        }
        // For example, title "A&B" with id 42 yields
        // source_params={"hashtag_title":"A%26B","hashtag_id":42,"showApplyDialog":1,"request_from":oneTapGoLive}.
        String str2 = StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire().append("source_params={\"hashtag_title\":\"").append(str)
                .append("\",\"hashtag_id\":").append(l)
                .append(",\"showApplyDialog\":1,\"request_from\":oneTapGoLive}"));
        // The final schema is the openRecord prefix followed by the source_params string, sent
        // with an empty Bundle.
        ServiceLocator22.getSchemaHandler().handleSchema((Context) lVar.context,
                StringBuilderUtils.toStringAndRelease(StringBuilderUtils.acquire().append("sslocal://openRecord?enter_from=direct_shoot&tab=live&").append(str2)),
                new Bundle());
    }

    /**
     * Logs the remove check before markUser runs, then dismisses.
     */
    public static final void confirmRemoveMarkedUser(LiveActionDialogListener lVar, LiveDialog liveDialog) {
        MarkViewerRemoveListener.logMarkViewerRemoveCheck((MarkedUserViewHolder) lVar.context, (User) lVar.source, "click_remove");
        MarkedUserViewHolder.markUser((User) lVar.source, (MarkedUserViewHolder) lVar.context);
        liveDialog.dismiss();
    }

    /**
     * Reads source as the holder and context as the user, the reverse of kind 4, matching the
     * constructor's swap.
     */
    public static final void cancelRemoveMarkedUser(LiveActionDialogListener lVar, LiveDialog liveDialog) {
        MarkViewerRemoveListener.logMarkViewerRemoveCheck((MarkedUserViewHolder) lVar.source, (User) lVar.context, "click_cancel");
        liveDialog.dismiss();
    }

    /**
     * Resumes the waiting continuation with false, then reports the "click_go_live" click on the
     * request's DataChannel.
     */
    public static final void continueGoLive(LiveActionDialogListener lVar, LiveDialog liveDialog) {
        liveDialog.dismiss();
        ResumeCallback continuation = (ResumeCallback) lVar.source;
        Boolean result = Boolean.FALSE;
        Result2.constructor_impl(result);
        continuation.resumeWith(result);
        PermissionClickReporter.reportClick(((PermissionRequest2) lVar.context).dataChannel, "click_go_live");
    }

    /**
     * Resumes the continuation with true first, then builds a commercial content toggle sheet from
     * the request's DataChannel. A null channel gives a null live mode and a null fragment
     * manager. The sheet is shown only when the service returns one.
     */
    public static final void removeAndShowCommercialToggle(LiveActionDialogListener lVar, LiveDialog liveDialog) {
        liveDialog.dismiss();
        ResumeCallback continuation = (ResumeCallback) lVar.source;
        Boolean result = Boolean.TRUE;
        Result2.constructor_impl(result);
        continuation.resumeWith(result);
        PermissionClickReporter.reportClick(((PermissionRequest2) lVar.context).dataChannel, "click_remove");
        IAdminSettingService iAdminSettingService = ServiceLocator26.getService(IAdminSettingService.class);
        DataChannel dataChannel = ((PermissionRequest2) lVar.context).dataChannel;
        LiveCommercialContentToggleFragmentSheet createCommercialContentToggleSheet = iAdminSettingService.createCommercialContentToggleSheet(true, false, dataChannel != null ? (LiveMode) dataChannel.get(LiveModeChannel.class) : null, LiveCommercialHelper.isLiveCommercial(((PermissionRequest2) lVar.context).dataChannel), LiveCommercialHelper.isCommercialEnabled(((PermissionRequest2) lVar.context).dataChannel), false);
        if (createCommercialContentToggleSheet != null) {
            DataChannel dataChannel2 = ((PermissionRequest2) lVar.context).dataChannel;
            FragmentNavigator3.showFragment(dataChannel2 != null ? (FragmentManager) dataChannel2.get(FragmentManagerState2.class) : null, createCommercialContentToggleSheet, "live_commercial_content_toggle", null, 0);
        }
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        // Kinds outside 0 to 7 do nothing.
        switch (this.kind) {
            case 0:
                createEventFromExit(this, liveDialog);
                return;
            case 1:
                cancelCaptionOff(this, liveDialog);
                return;
            case 2:
                confirmModeratorRemoval(this, liveDialog);
                return;
            case 3:
                openRecordWithHashtag(this, liveDialog);
                return;
            case 4:
                confirmRemoveMarkedUser(this, liveDialog);
                return;
            case 5:
                cancelRemoveMarkedUser(this, liveDialog);
                return;
            case 6:
                continueGoLive(this, liveDialog);
                return;
            case 7:
                removeAndShowCommercialToggle(this, liveDialog);
                return;
            default:
                return;
        }
    }
}
