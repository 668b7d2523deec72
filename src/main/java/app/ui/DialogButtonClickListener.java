/*
 * Handles a dialog button press by running one of seven static handlers picked by kind, each
 * casting target and extra to the types it needs. The two level handlers write the chosen switch
 * status into a ValueRef and raise a FlagRef, so whoever created those holders can read the
 * outcome after the dialog closes. The add-popup handler logs two analytics events describing a
 * cancelled add-popup action. The end-now and cancel handlers invoke a callback and send an action
 * string through a data channel.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.live.copyrightreview.helper.CopyrightViolationHelper;
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.bpea.basics.CertProviderManagerKt;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared dialog click listener; kind selects which handler runs.
public class DialogButtonClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixes which handler onClick runs. Because target and extra are untyped, each kind also fixes
     * the types the creator must supply; for example, kind 0 needs a ValueRef target and a FlagRef
     * extra.
     */
    public final int kind;
    public Object target;
    public Object extra;

    public DialogButtonClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Only stores the ON status value and sets the flag; unlike kind 1, it does not call the level
     * service.
     */
    public static final void onClickLevelOn(DialogButtonClickListener listener, DialogInterface dialog, int which) {
        ((ValueRef) listener.target).element = LiveUserLevelSwitchStatus.USER_LEVEL_SWITCH_STATUS_ON.getValue();
        ((FlagRef) listener.extra).element = true;
        dialog.dismiss();
    }

    /**
     * Pushes the OFF status to the user level service when one is found. It then records OFF and
     * raises the flag as kind 0 does, so the local result is stored even when no service is
     * registered.
     */
    public static final void onClickLevelOff(DialogButtonClickListener listener, DialogInterface dialog, int which) {
        IUserLevelService service = ServiceLocator.getService(IUserLevelService.class);
        if (service != null) {
            service.updateSwitchStatus(LiveUserLevelSwitchStatus.USER_LEVEL_SWITCH_STATUS_OFF.getValue());
        }
        ((ValueRef) listener.target).element = LiveUserLevelSwitchStatus.USER_LEVEL_SWITCH_STATUS_OFF.getValue();
        ((FlagRef) listener.extra).element = true;
        dialog.dismiss();
    }

    /**
     * Checks for a null dialog before dismissing. It then logs two events built from the current
     * user id and the host's room info: the first marked is_success 0, the second button_for
     * cancel.
     */
    public static final void onClickAddPopup(DialogButtonClickListener listener, DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        EventParamWrapper params = new EventParamWrapper();
        params.putSanitized("anchor_id", ServiceManager.get().getService(IUserService.class).getCurrentUserID());
        params.putSanitized("room_id", ((AddPopupHost) listener.target).roomInfo.getRoomId());
        params.putSanitized("live_status", ((AddPopupHost) listener.target).roomInfo.liveStatus);
        String popupType = ((SlotPresenter) listener.extra).getPopupType();
        // Stays empty unless the second lookup matches one of three popup types. For example,
        // ba_leads_gen maps to lead_gen in the first event but leaves this value empty.
        String buttonPopupTypeParam = "";
        String popupTypeParam;
        // Maps the slot's popup type to the value reported for the add-popup click.
        if (popupType != null) {
            switch (popupType) {
                case "business_links":
                    popupTypeParam = "link";
                    break;
                case "ec_shop":
                    popupTypeParam = "shop";
                    break;
                case "game_partnership":
                    popupTypeParam = "game_partnership";
                    break;
                case "ba_leads_gen":
                    popupTypeParam = "lead_gen";
                    break;
                default:
                    popupTypeParam = "";
                    break;
            }
        } else {
            popupTypeParam = "";
        }
        params.putSanitized("popup_type", popupTypeParam);
        params.putSanitized("enter_from_merge", ((AddPopupHost) listener.target).roomInfo.enterFromMerge);
        params.putSanitized("enter_method", ((AddPopupHost) listener.target).roomInfo.enterMethod);
        params.putSanitized("is_success", "0");
        LivePerformanceLogger.trackEventAll("livesdk_LIVE_popup_add_click", params.paramsMap);
        EventParamWrapper buttonParams = new EventParamWrapper();
        buttonParams.putSanitized("author_id", ServiceManager.get().getService(IUserService.class).getCurrentUserID());
        buttonParams.putSanitized("room_id", ((AddPopupHost) listener.target).roomInfo.getRoomId());
        buttonParams.putSanitized("EVENT_ORIGIN_FEATURE", "TEMAI");
        buttonParams.putSanitized("live_status", ((AddPopupHost) listener.target).roomInfo.liveStatus);
        buttonParams.putSanitized("page_name", "business_add_popup");
        // The popup type is read a second time with different mappings; for ec_shop, the first
        // event gets shop and this one gets add_products.
        String buttonPopupType = ((SlotPresenter) listener.extra).getPopupType();
        if (buttonPopupType != null) {
            switch (buttonPopupType) {
                case "business_links":
                    buttonPopupTypeParam = "add_links";
                    break;
                case "ec_shop":
                    buttonPopupTypeParam = "add_products";
                    break;
                case "game_partnership":
                    buttonPopupTypeParam = "game_partnership";
                    break;
                default:
                    break;
            }
        }
        buttonParams.putSanitized("popup_type", buttonPopupTypeParam);
        buttonParams.putSanitized("button_for", "cancel");
        LivePerformanceLogger.trackEventAll("livesdk_tiktokec_add_button_popup_click", buttonParams.paramsMap);
    }

    /**
     * Invokes the one-argument callback with the result of findCert, then sends end_now on the
     * data channel and dismisses.
     */
    public static final void onClickEndNow(DialogButtonClickListener listener, DialogInterface dialog, int which) {
        ((Function1) listener.target).invoke(CertProviderManagerKt.findCert("bpea-420", 1476788483));
        DataChannelHelper.sendAction((DataChannel) listener.extra, "end_now");
        dialog.dismiss();
    }

    /**
     * Invokes the two-argument callback with FALSE and 0, reports cancel through the channel, then
     * dismisses.
     */
    public static final void onClickCancel(DialogButtonClickListener listener, DialogInterface dialog, int which) {
        ((Function2) listener.target).invoke(Boolean.FALSE, 0);
        DataChannelHelper.sendAction((DataChannel) listener.extra, "cancel");
        dialog.dismiss();
    }

    /**
     * Leaves both dismissing and calling the extra callback to
     * DonationStickerView.dismissAndInvoke, which receives the dialog.
     */
    public static final void onClickDismissAndInvoke(DialogButtonClickListener listener, DialogInterface dialog, int which) {
        DonationStickerView.dismissAndInvoke((DonationStickerView) listener.target, (Function0) listener.extra, dialog);
    }

    /**
     * Dismisses before reporting the cancel action for the room carried in extra; target is not
     * read here.
     */
    public static final void onClickCopyright(DialogButtonClickListener listener, DialogInterface dialog, int which) {
        Room room = (Room) listener.extra;
        dialog.dismiss();
        CopyrightViolationHelper.reportDialogAction(room, false, "cancel");
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                onClickLevelOn(this, dialog, which);
                break;
            case 1:
                onClickLevelOff(this, dialog, which);
                break;
            case 2:
                onClickAddPopup(this, dialog, which);
                break;
            case 3:
                onClickEndNow(this, dialog, which);
                break;
            case 4:
                onClickCancel(this, dialog, which);
                break;
            case 5:
                onClickDismissAndInvoke(this, dialog, which);
                break;
            case 6:
                onClickCopyright(this, dialog, which);
                break;
            // Unknown kinds do nothing and leave the dialog open.
            default:
                break;
        }
    }
}
