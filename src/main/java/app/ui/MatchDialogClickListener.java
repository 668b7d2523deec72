/*
 * Handles dialog clicks with three behaviours picked by kind, reading holder and entry as
 * different types for each. Kind 0 dismisses the dialog, runs the apply request's cancel action
 * and reports "cancel" on the request's data channel. Kinds 1 and 2 save the holder's element into
 * a setting and then, while a match is in progress, ask RoomSwitchApi to update a switch for the
 * current room, subscribing a result consumer and an error consumer. Kind 1 takes the battle state
 * from the host app context and uses the CatchBeans consumers; kind 2 takes it from the live match
 * service and uses the GiftGuide consumers.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.live.adminsetting.RoomSwitchApi;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public class MatchDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public Object entry;
    public Object holder;

    public static final void onCancelRequest(MatchDialogClickListener this$0, DialogInterface dialog, int which) {
        // Dismissing first closes the dialog even if the cancel action that follows throws.
        dialog.dismiss();
        ((ApplyRequest) this$0.holder).cancelAction.invoke();
        ApplyRequestQueue applyRequestQueue = (ApplyRequestQueue) this$0.entry;
        DataChannel dataChannel = ((ApplyRequest) this$0.holder).dataChannel;
        applyRequestQueue.getClass();
        // reportAction is static; the queue instance only has to be non-null to reach it.
        ApplyRequestQueue.reportAction(dataChannel, "cancel");
    }

    public static final void onAnchorSwitchConfirm(MatchDialogClickListener this$0, DialogInterface dialog, int which) {
        ((SettingItem) AppSettingsHolder3.roomPreference).setValue(((ObjectHolder) this$0.holder).element);
        // The setting is saved before the battle-state check, so it changes even when no switch
        // request is sent.
        CatchBeansComponentManager this$02 = (CatchBeansComponentManager) this$0.entry;
        BattleState battleState = LiveMatchServices.getHostAppContext().getBattleState();
        // Enum compareTo follows declaration order, so the request goes out only for states from
        // MATCH_START up to but not including MATCH_END; at MATCH_END itself nothing is sent.
        if (battleState.compareTo(BattleState.MATCH_START) >= 0) {
            if (battleState.compareTo(BattleState.MATCH_END) < 0) {
                ServiceLocator.getInstance().getClass();
                RoomSwitchApi api = (RoomSwitchApi) ServiceLocator.tryGet(RoomSwitchApi.class);
                Room room = ViewUtils.getRoom(this$02.dataChannel);
                // A data channel without a room sends room id 0; the other arguments are passed
                // unchanged.
                api.updateSwitch(room != null ? room.getId() : 0L, 6, true, 0L).map(new ResponseMapper2<>()).subscribe(CatchBeansReceiveGiftSetting11Consumer.INSTANCE, CatchBeansGiftSettingConsumer.INSTANCE);
            }
        }
    }

    public static final void onGuestSwitchConfirm(MatchDialogClickListener this$0, DialogInterface dialog, int which) {
        ((SettingItem) EventBus12.matchPreference).setValue(((ObjectHolder) this$0.holder).element);
        MatchComponentManager this$02 = (MatchComponentManager) this$0.entry;
        // Same window check as kind 1, but the state comes from getBattleState(false) on the live
        // match service.
        BattleState battleState = LiveMatchServices.getLiveMatchService().getBattleState(false);
        if (battleState.compareTo(BattleState.MATCH_START) >= 0) {
            if (battleState.compareTo(BattleState.MATCH_END) < 0) {
                ServiceLocator.getInstance().getClass();
                RoomSwitchApi api = (RoomSwitchApi) ServiceLocator.tryGet(RoomSwitchApi.class);
                Room room = ViewUtils.getRoom(this$02.dataChannel);
                // Also falls back to room id 0 when the data channel has no room.
                api.updateSwitch(room != null ? room.getId() : 0L, 6, true, 0L).map(new ResponseMapper2<>()).subscribe(GiftGuideReceiveGiftSetting11Consumer.INSTANCE, GiftGuideSettingConsumer.INSTANCE);
            }
        }
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                onCancelRequest(this, dialog, which);
                return;
            case 1:
                onAnchorSwitchConfirm(this, dialog, which);
                return;
            case 2:
                onGuestSwitchConfirm(this, dialog, which);
                return;
            default:
                return;
        }
    }

    /**
     * holder and entry are stored without checks; their types are fixed only by the casts in the
     * handler for the chosen kind.
     */
    public MatchDialogClickListener(Object holder, Object entry, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.entry = entry;
    }
}
