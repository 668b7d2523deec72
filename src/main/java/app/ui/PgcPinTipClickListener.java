/*
 * Handles taps on the pin tip of the privilege detail page and chooses between pinning and
 * unpinning from the stored tip's action type. To pin, it first reports the click through
 * SubscriptionPinEventReporter and then builds a SubPinRequest. To unpin, it builds a
 * SubUnPinRequest and sends no report. Either request goes to the PinCardApi reached through the
 * fragment's data channel, with PgcTipPinnedAction or PgcUnpinCallback as the success handler.
 * Nothing is sent when the tip, its action, the data channel, the holder or the API is missing.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubscriptionPrivilegeDetailFragment;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;
import webcast.api.sub.SubPinRequest;
import webcast.api.sub.SubUnPinRequest;
import webcast.api.sub.Tip;
import webcast.api.sub.TipAction;

public final class PgcPinTipClickListener implements View.OnClickListener {
    public final SubscriptionPrivilegeDetailFragment fragment;

    public PgcPinTipClickListener(SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment) {
        this.fragment = subscriptionPrivilegeDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The tip is the one PgcTipObserver stored on the fragment, so a click before any tip has
        // arrived does nothing.
        Tip pinTip = this.fragment.pinTip;
        if (pinTip == null) {
            return;
        }
        TipAction pinTipAction = pinTip.tipAction;
        if (pinTipAction == null) {
            return;
        }
        // Action type 1 pins the tip, action type 2 unpins it.
        if (pinTipAction.actionType == 1) {
            String pageName = this.fragment.pageName;
            PGCGetSubPrivilegeDetailResponse.Data privilegeDetail = this.fragment.privilegeDetail;
            User anchorDetail;
            String str;
            // The anchor id becomes its decimal string, so 12345 gives "12345". With no detail
            // data or no anchor, the report gets "".
            if (privilegeDetail == null || (anchorDetail = privilegeDetail.anchorDetail) == null) {
                str = "";
            } else {
                str = Long.valueOf(anchorDetail.getId()).toString();
            }
            // The report fields re-read the fragment's tip rather than the local copy, and each
            // falls back to "" when the tip or its action is absent.
            Tip pinTip5 = this.fragment.pinTip;
            TipAction keyAction;
            String str2 = (pinTip5 == null || (keyAction = pinTip5.tipAction) == null) ? "" : keyAction.getActionKey();
            Tip pinTip6 = this.fragment.pinTip;
            String strValueOf2 = "";
            if (pinTip6 != null) {
                TipAction textAction = pinTip6.tipAction;
                if (textAction != null) {
                    strValueOf2 = textAction.getActionText();
                }
            }
            SubscriptionPinEventReporter.reportTipClick(pageName, str, str2, strValueOf2);
            DataChannel dataChannel = this.fragment.dataChannel;
            if (dataChannel != null) {
                // The component holder is looked up with SettingsPayloadState as the key. If any
                // link in this chain is null, the click is still reported but no pin request is
                // sent.
                ComponentHolder componentHolder = (ComponentHolder) dataChannel.cd0(SettingsPayloadState.class);
                PinCardApi api = (PinCardApi) (componentHolder != null ? componentHolder.getComponent(PinCardApi.class) : null);
                if (api != null) {
                    SubPinRequest pinRequest = new SubPinRequest();
                    AbsPrivilegeDetailBaseFragment baseFragment = this.fragment;
                    Room room = baseFragment.getRoom();
                    // With no room the request carries room id 0; the pin id and type come from
                    // the same tip action and also default to 0.
                    pinRequest.roomId = room != null ? room.getId() : 0L;
                    pinRequest.secAnchorId = baseFragment.secAnchorId;
                    TipAction tipAction = pinTip.tipAction;
                    pinRequest.pinId = tipAction != null ? tipAction.getPinId() : 0L;
                    TipAction tipAction2 = pinTip.tipAction;
                    pinRequest.type = tipAction2 != null ? tipAction2.getType() : 0;
                    CallbackPair callbackPair = new CallbackPair<>();
                    SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment2 = this.fragment;
                    // The success handler gets this tip object, so it can change that action's
                    // type to 2 and send the next click down the unpin branch.
                    callbackPair.onSuccess = new PgcTipPinnedAction(subscriptionPrivilegeDetailFragment2, pinTip);
                    api.pin(pinRequest, callbackPair);
                }
            }
            return;
        }
        // Any action type other than 1 or 2 ends the click here.
        if (pinTipAction.actionType != 2) {
            return;
        }
        DataChannel dataChannel2 = this.fragment.dataChannel;
        if (dataChannel2 != null) {
            ComponentHolder componentHolder2 = (ComponentHolder) dataChannel2.cd0(SettingsPayloadState.class);
            PinCardApi api2 = (PinCardApi) (componentHolder2 != null ? componentHolder2.getComponent(PinCardApi.class) : null);
            if (api2 != null) {
                SubUnPinRequest unpinRequest = new SubUnPinRequest();
                AbsPrivilegeDetailBaseFragment baseFragment2 = this.fragment;
                Room room2 = baseFragment2.getRoom();
                unpinRequest.roomId = room2 != null ? room2.getId() : 0L;
                unpinRequest.secAnchorId = baseFragment2.secAnchorId;
                TipAction tipAction4 = pinTip.tipAction;
                // The tip action's pin id is sent as the unpin id, so the same id both pins and
                // unpins an entry.
                unpinRequest.unpinId = tipAction4 != null ? tipAction4.getPinId() : 0L;
                TipAction tipAction5 = pinTip.tipAction;
                unpinRequest.type = tipAction5 != null ? tipAction5.getType() : 0;
                CallbackPair callbackPair2 = new CallbackPair<>();
                SubscriptionPrivilegeDetailFragment subscriptionPrivilegeDetailFragment4 = this.fragment;
                // The unpin path fills in only onSuccess and makes no click report.
                callbackPair2.onSuccess = new PgcUnpinCallback(subscriptionPrivilegeDetailFragment4);
                api2.unpin(unpinRequest, callbackPair2);
            }
        }
    }
}
