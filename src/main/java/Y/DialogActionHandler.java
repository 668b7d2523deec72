/*
 * Sends a LiveDialog click to one of eight multi-guest live actions picked by type. Code carries
 * an integer that each action passes to its tracker or request, and target holds the object the
 * action works on. Three appeal actions share one path: read the appeal URL setting, fall back to
 * a built-in URL when it is empty, add an enter_from=linkmic_appeal query parameter, and open the
 * result through IActionHandlerService with the host context. The kick-out action flags every
 * linked guest except the current user as kicking and sends one KickOutRequest. Most actions
 * dismiss the dialog first, so it closes even if later steps throw.
 */
package Y;

import app.ui.CommonParamsFiller;
import app.ui.CompetitionResult2;
import app.ui.DialogAction4;
import common.EventLogBuilder;
import app.ui.EventTracker18;
import app.ui.GuestInviteTracker;
import app.ui.GuestListHolder;
import app.ui.GuestSeatEventReporter;
import common.KickOutRequest;
import app.ui.LinkMicALogger;
import app.ui.LinkMicResultCallback;
import app.ui.LinkRoomController;
import app.ui.LinkSessionProvider;
import app.ui.LiveEventFactory;
import app.ui.LiveInteractServices;
import app.ui.Logger26;
import app.ui.MultiGuestUtilKt;
import app.ui.PkTrackingUtil;
import app.ui.ScopedInjector;
import app.ui.ServiceLocator26;
import common.StringBuilderUtils;
import app.ui.CollectionUtils2;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.competition.game.panel.CatchBeansManagementPanelFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.settting.LayoutSettingContract;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.DobDialogCanceledEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveSdkAppealWebviewSetting;
import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.UriProtector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.functions.Function0;

// Dialog button actions; the type picks which action runs.
public class DialogActionHandler implements DialogAction4 {
    public final int type;
    /**
     * Used per type: a dialog kind logged by types 0, 2 and 6, a value reported minus one by types
     * 1 and 4, a competition-end log value for 3, the KickOutRequest scene for 5, and the request
     * type for 7.
     */
    public int code;
    /**
     * Cast per type: DataChannel (may be null) for 0, LayoutSettingContract for 1 and 4,
     * MultiGuestV3GuestWidget for 2, CatchBeansManagementPanelFragment for 3,
     * MultiLiveAsAnchorListDialogV2 for 5; unused by 6 and 7.
     */
    public Object target;

    public DialogActionHandler(int code, Object target, int type) {
        this.type = type;
        this.code = code;
        this.target = target;
    }

    public static final void onConfirmRestriction(DialogActionHandler handler, LiveDialog dialog) {
        dialog.dismiss();
        // Only dialog code 2 posts DobDialogCanceledEvent, and only when a DataChannel was
        // supplied; every code still logs the ok click.
        if (handler.code == 2) {
            DataChannel dataChannel = (DataChannel) handler.target;
            if (dataChannel != null) {
                dataChannel.postEvent(DobDialogCanceledEvent.class);
            }
        }
        GuestInviteTracker.logDialogClick(handler.code, "ok");
    }

    public static final void onCancelLayoutSwitch(DialogActionHandler handler, LiveDialog dialog) {
        LayoutSettingContract contract = (LayoutSettingContract) handler.target;
        Function0<MultiLiveAnchorPanelSettings> anchorPanelSettingsTemp = contract.anchorPanelSettingsTemp;
        MultiLiveAnchorPanelSettings settings;
        Integer layoutType;
        // The settings supplier and its result may each be null, and either case gives a null
        // layoutType that toReportLayout then receives.
        if (anchorPanelSettingsTemp != null && (settings = anchorPanelSettingsTemp.invoke()) != null) {
            layoutType = settings.layoutType;
        } else {
            layoutType = null;
        }
        // Reports code minus one, so code 3 is reported as 2; the dialog is dismissed only after
        // reporting.
        GuestSeatEventReporter.reportLayoutClick(contract.toReportLayout(layoutType), handler.code - 1, "normal", "click", "cancel");
        dialog.dismiss();
    }

    public static final void onGuestAppeal(DialogActionHandler handler, LiveDialog dialog) {
        dialog.dismiss();
        GuestInviteTracker.logDialogClick(handler.code, "appeal");
        MultiGuestV3GuestWidget widget = (MultiGuestV3GuestWidget) handler.target;
        String value = LiveSdkAppealWebviewSetting.INSTANCE.getValue();
        // An empty or missing setting falls back to the built-in appeal URL, which makes the
        // emptiness check below pass whenever the fallback is used.
        if (TextUtils.isEmpty(value)) {
            value = "sslocal://webcast_webview?url=https://webcast.service.example/falcon/webcast_mt/page/proactive_appeal_redirect/index.html?web_bg_color=#ffffffff&type=fullscreen&title=&hide_more=0&hide_nav_bar=1&hide_status_bar=0";
        }
        if (!TextUtils.isEmpty(value)) {
            // If parsing or building throws, the error is logged and value keeps the unmodified
            // URL, which is still opened below without enter_from.
            try {
                Uri.Builder builder = UriProtector.parse(value).buildUpon();
                builder.appendQueryParameter("enter_from", "linkmic_appeal");
                value = builder.build().toString();
            } catch (Exception e) {
                LinkMicALogger.log(widget.lookupString(861), e.toString(), null, null);
            }
        }
        // With no context or no action handler service the URL is not opened, and nothing reports
        // it.
        Context context = LiveInteractServices.hostAppContext().context();
        if (context != null) {
            IActionHandlerService service = ServiceLocator26.get(IActionHandlerService.class);
            if (service != null) {
                service.handle(context, value);
            }
        }
    }

    public static final void onEndCatchBeans(DialogActionHandler handler, LiveDialog dialog) {
        ((CatchBeansManagementPanelFragment) handler.target).onCompetitionEnd.invoke(CompetitionResult2.USER_LEAVE, 0L);
        // The competition-end callback has already run with USER_LEAVE and zero before this log
        // call, and the dialog closes last.
        PkTrackingUtil.INSTANCE.logCompetitionEnd(handler.code, true);
        dialog.dismiss();
    }

    /**
     * Same steps as onCancelLayoutSwitch: reads the optional layout type, reports code minus one
     * as a cancel click, then dismisses.
     */
    public static final void onCancelLayoutChange(DialogActionHandler handler, LiveDialog dialog) {
        LayoutSettingContract contract = (LayoutSettingContract) handler.target;
        Function0<MultiLiveAnchorPanelSettings> anchorPanelSettingsTemp = contract.anchorPanelSettingsTemp;
        MultiLiveAnchorPanelSettings settings;
        Integer layoutType;
        if (anchorPanelSettingsTemp != null && (settings = anchorPanelSettingsTemp.invoke()) != null) {
            layoutType = settings.layoutType;
        } else {
            layoutType = null;
        }
        GuestSeatEventReporter.reportLayoutClick(contract.toReportLayout(layoutType), handler.code - 1, "normal", "click", "cancel");
        dialog.dismiss();
    }

    public static final void onKickOutAll(DialogActionHandler handler, LiveDialog dialog) {
        dialog.dismiss();
        HashMap map = new HashMap<>();
        ArrayList userIds = null;
        // The click event is tracked before any guest lookup, so it is sent even when no kick-out
        // request follows.
        CommonParamsFiller.fill(null, map);
        EventTracker18.track("livesdk_anchor_guest_kickoff_all_click_success", map, null, true);
        MultiLiveAsAnchorListDialogV2 listDialog = (MultiLiveAsAnchorListDialogV2) handler.target;
        int scene = handler.code;
        // If the user manager, its room controller or its player list is missing, userIds stays
        // null and that null goes to the result callback.
        GuestListHolder userManager = (GuestListHolder) ScopedInjector.INSTANCE.lookup("MULTI_GUEST_V3_ANCHOR_USER_MANAGER");
        if (userManager != null) {
            LinkRoomController controller = userManager.getRoomController();
            if (controller != null) {
                List players = controller.getLinkedPlayers();
                if (players != null) {
                    // every linked guest except the current user
                    ArrayList others = new ArrayList<>();
                    for (Object player : players) {
                        User playerUser = ((LinkPlayerInfo) player).mUser;
                        // A player with no User gets id 0, which matches the current user only if
                        // getSelfUserId returns 0.
                        long id = playerUser != null ? playerUser.getId() : 0L;
                        Long selfId = MultiGuestUtilKt.getSelfUserId();
                        // A null self id excludes no one.
                        if (selfId != null && id == selfId.longValue()) {
                            continue;
                        }
                        others.add(player);
                    }
                    // Three linked players that include the current user yield two ids here, with
                    // both of those players flagged as kicking.
                    userIds = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(others, 10));
                    for (LinkPlayerInfo info : (ArrayList<LinkPlayerInfo>) others) {
                        // The kicking flag is set before any request exists, so it stays set even
                        // when no link session is found below.
                        info.kicking = true;
                        User mUser = info.mUser;
                        userIds.add(Long.valueOf(mUser != null ? mUser.getId() : 0L));
                    }
                }
            }
        }
        LinkSessionProvider session = LiveInteractServices.linkService().getGuestLinkSession();
        // With no guest link session no request is sent, yet kickAllRequested is still set to true
        // afterwards.
        if (session != null) {
            session.kickOut(new KickOutRequest(scene), new LinkMicResultCallback(userIds, listDialog, 10));
        }
        ((MultiLiveAsAnchorListDialogV2) handler.target).kickAllRequested = true;
    }

    public static final void onVoiceChatAppeal(DialogActionHandler handler, LiveDialog dialog) {
        dialog.dismiss();
        GuestInviteTracker.logDialogClick(handler.code, "appeal");
        String value = LiveSdkAppealWebviewSetting.INSTANCE.getValue();
        if (TextUtils.isEmpty(value)) {
            value = "sslocal://webcast_webview?url=https://webcast.service.example/falcon/webcast_mt/page/proactive_appeal_redirect/index.html?web_bg_color=#ffffffff&type=fullscreen&title=&hide_more=0&hide_nav_bar=1&hide_status_bar=0";
        }
        if (!TextUtils.isEmpty(value)) {
            try {
                Uri.Builder builder = UriProtector.parse(value).buildUpon();
                builder.appendQueryParameter("enter_from", "linkmic_appeal");
                value = builder.build().toString();
            } catch (Exception e) {
                LinkMicALogger.log("VoiceChatWatchWidget", e.toString(), null, null);
            }
        }
        Context context = LiveInteractServices.hostAppContext().context();
        if (context != null) {
            IActionHandlerService service = ServiceLocator26.get(IActionHandlerService.class);
            if (service != null) {
                service.handle(context, value);
            }
        }
    }

    public static final void onGameLinkAppeal(DialogActionHandler handler, LiveDialog dialog) {
        dialog.dismiss();
        int requestType = handler.code;
        EventLogBuilder event = LiveEventFactory.create("livesdk_appeal_popup_window_click");
        // Request type 0 is logged as multi_live_apply and any other value as multi_live_accept,
        // under the request_page key.
        event.put(requestType == 0 ? "multi_live_apply" : "multi_live_accept", "request_page");
        event.put("appeal", "click_type");
        event.appendCommonParams();
        event.send();
        String value = LiveSdkAppealWebviewSetting.INSTANCE.getValue();
        if (TextUtils.isEmpty(value)) {
            value = "sslocal://webcast_webview?url=https://webcast.service.example/falcon/webcast_mt/page/proactive_appeal_redirect/index.html?web_bg_color=#ffffffff&type=fullscreen&title=&hide_more=0&hide_nav_bar=1&hide_status_bar=0";
        }
        if (!TextUtils.isEmpty(value)) {
            try {
                Uri.Builder builder = UriProtector.parse(value).buildUpon();
                builder.appendQueryParameter("enter_from", "linkmic_appeal");
                value = builder.build().toString();
            } catch (Exception e) {
                Logger26.log("GameLinkWidget", StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("linkmic_appeal:").append(e)), null);
            }
        }
        // Unlike the other two appeal paths, this one gets the context from IHostAppContext
        // through the service locator, and a URL failure is logged through Logger26 with the
        // exception text.
        Context context = ServiceLocator26.get(IHostAppContext.class).context();
        if (context != null) {
            IActionHandlerService service = ServiceLocator26.get(IActionHandlerService.class);
            if (service != null) {
                service.handle(context, value);
            }
        }
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        switch (this.type) {
            default: {
                return;
            }
            case 0: {
                DialogActionHandler.onConfirmRestriction(this, liveDialog);
                return;
            }
            case 1: {
                DialogActionHandler.onCancelLayoutSwitch(this, liveDialog);
                return;
            }
            case 2: {
                DialogActionHandler.onGuestAppeal(this, liveDialog);
                return;
            }
            case 3: {
                DialogActionHandler.onEndCatchBeans(this, liveDialog);
                return;
            }
            case 4: {
                DialogActionHandler.onCancelLayoutChange(this, liveDialog);
                return;
            }
            case 5: {
                DialogActionHandler.onKickOutAll(this, liveDialog);
                return;
            }
            case 6: {
                DialogActionHandler.onVoiceChatAppeal(this, liveDialog);
                return;
            }
            // Type 7 falls through to the call below; other unknown types return in default.
            case 7:
        }
        DialogActionHandler.onGameLinkAppeal(this, liveDialog);
    }
}
