/*
 * Routes a dialog button click to one of two actions chosen by the final kind field. Kind 0
 * reports a delete-confirm avatar click and subscribes to an avatar request for the preview
 * fragment, and kind 1 enters a room through RoomEnterHelper. The untyped fields callback,
 * fragment and info mean different things depending on which constructor filled them, and each
 * action casts them back to the types that constructor stored. The constructor and kind must
 * therefore be paired, and any other kind makes onClick do nothing.
 */
package Y;

import X.AvatarCache2;
import X.AvatarItem5;
import X.AvatarSettingTracker;
import X.DefaultCallbacks;
import X.DialogAction4;
import X.DisposableBag;
import X.MainScheduler;
import X.ObservableSubscribeKt;
import X.PairUtils2;
import X.ReserveCallback;
import X.RoomEnterHelper;
import X.ValueTriple;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestAvatarPreviewFragment;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public class DeleteConfirmListener implements DialogAction4 {
    /**
     * Holds an AvatarItem5 from the avatar constructor or a ReserveCallback from the room
     * constructor.
     */
    public Object callback;
    /**
     * Holds the preview fragment or a Room, depending on the constructor used.
     */
    public Object fragment;
    /**
     * Holds a ValueTriple, which may be null, or a DisposableBag.
     */
    public Object info;
    public int roomType;
    /**
     * Fixed per instance; onClick switches on it, so it decides which static action runs.
     */
    public final int kind;

    /**
     * Avatar-preview constructor; confirmDeleteGuest expects exactly these slot types, so it fits
     * kind 0.
     */
    public DeleteConfirmListener(int roomType, MultiGuestAvatarPreviewFragment multiGuestAvatarPreviewFragment, ValueTriple valueTriple, AvatarItem5 avatarItem, int kind) {
        this.kind = kind;
        this.roomType = roomType;
        this.fragment = multiGuestAvatarPreviewFragment;
        this.info = valueTriple;
        this.callback = avatarItem;
    }

    /**
     * Room constructor; roomType is always set to 2 here regardless of the caller, and the slot
     * types match what cancelDeleteGuest casts for kind 1.
     */
    public DeleteConfirmListener(Room room, DisposableBag disposableBag, ReserveCallback reserveCallback, int kind) {
        this.kind = kind;
        this.roomType = 2;
        this.fragment = room;
        this.info = disposableBag;
        this.callback = reserveCallback;
    }

    /**
     * Dismisses before reporting, then passes the triple's first, second and third values (Long,
     * Integer, Boolean) to the tracker; each is null when info is null.
     */
    public static final void confirmDeleteGuest(DeleteConfirmListener l, LiveDialog dialog) {
        dialog.dismiss();
        String sessionId = PairUtils2.getSessionId();
        int i = l.roomType;
        // The reported flag is the inverse of isOwnerView, so it is true when the preview is not
        // the owner view.
        boolean z = !((MultiGuestAvatarPreviewFragment) l.fragment).isOwnerView;
        ValueTriple vs = (ValueTriple) l.info;
        Long id = vs != null ? (Long) vs.getFirst() : null;
        ValueTriple vs2 = (ValueTriple) l.info;
        Integer templateId = vs2 != null ? (Integer) vs2.getSecond() : null;
        ValueTriple vs3 = (ValueTriple) l.info;
        AvatarSettingTracker.reportAvatarSettingClick(sessionId, i, "delete_confirm", z, id, templateId, vs3 != null ? (Boolean) vs3.getThird() : null);
        boolean cacheEnabled = AvatarCache2.enabled;

        // Observe the avatar request on the main scheduler and subscribe with the fragment's handlers
        ObservableSubscribeKt.subscribe(
                AvatarCache2.getAvatar(((AvatarItem5) l.callback).id)
                        .observeOn(MainScheduler.getScheduler()),
                ((MultiGuestAvatarPreviewFragment) l.fragment).resultObserver,
                new LinkmicConsumer((MultiGuestAvatarPreviewFragment) l.fragment, (AvatarItem5) l.callback, 6),
                DefaultCallbacks.EMPTY,
                24
        );
    }

    /**
     * Dismisses the dialog, then hands the room, bag and callback from the room constructor to
     * enterRoom with false as the second argument.
     */
    public static final void cancelDeleteGuest(DeleteConfirmListener l, LiveDialog dialog) {
        dialog.dismiss();
        RoomEnterHelper helper = RoomEnterHelper.INSTANCE;
        helper.getClass();
        RoomEnterHelper.enterRoom(l.roomType, false, (Room) l.fragment, (DisposableBag) l.info, (ReserveCallback) l.callback);
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        // Kinds other than 0 and 1 fall through to a no-op.
        switch (this.kind) {
            case 0:
                confirmDeleteGuest(this, liveDialog);
                return;
            case 1:
                cancelDeleteGuest(this, liveDialog);
                return;
            default:
                return;
        }
    }
}
