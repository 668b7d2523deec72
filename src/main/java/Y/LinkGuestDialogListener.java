/*
 * Handles a click on one of two moderator dialog buttons that mute a linked guest, the button
 * being picked by caseIndex at construction. Both handlers clear the guest popup flag, close the
 * dialog and ask the stored ModeratorMuteGuestManager to mute the stored player, passing that
 * manager's own responseCallback. They then report the click, using a key from the user manager
 * and the guest's user id, both taken from the same captured LinkPlayerInfo, plus a value computed
 * from that player and the manager's data holder. The two paths differ in the mute code, the
 * checker method, the report argument order and the boolean flag.
 */
package Y;

import android.content.Context;

import app.ui.DialogAction4;
import app.ui.GuestUserManager;
import app.ui.ModeratorMuteGuestManager;
import app.ui.ModeratorUserManager;
import app.ui.MultiGuestReporter;
import app.ui.PreviewSourceHolder;
import app.ui.ResponseChecker;
import app.ui.SettingsHolder9;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;

public class LinkGuestDialogListener implements DialogAction4 {
    /**
     * Selects the handler in onClick: 0 runs onConfirmFirst, 1 runs onConfirmSecond, and any other
     * value makes a click do nothing.
     */
    public final int caseIndex;
    /**
     * Held as Object, but both handlers cast it to ModeratorMuteGuestManager and read both its
     * mute method and its dataHolder from it.
     */
    public Object holderOwner;
    public Object context;
    public Object playerInfo;
    /**
     * May be null, and then the report key is null rather than looked up.
     */
    public Object callback;
    public int position;

    public LinkGuestDialogListener(ModeratorMuteGuestManager moderatorMuteGuestManager, Context context, LinkPlayerInfo linkPlayerInfo, ModeratorUserManager moderatorUserManager, int i, int i2) {
        this.caseIndex = i2;
        this.holderOwner = moderatorMuteGuestManager;
        this.context = context;
        this.playerInfo = linkPlayerInfo;
        this.callback = moderatorUserManager;
        this.position = i;
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        switch (this.caseIndex) {
            case 0:
                onConfirmFirst(this, liveDialog);
                return;
            case 1:
                onConfirmSecond(this, liveDialog);
                return;
            default:
                return;
        }
    }

    public static final void onConfirmFirst(LinkGuestDialogListener linkGuestDialogListener, LiveDialog liveDialog) {
        SettingsHolder9.guestPopupShown.setValue(Boolean.FALSE);
        liveDialog.dismiss();
        ModeratorMuteGuestManager holderOwner = (ModeratorMuteGuestManager) linkGuestDialogListener.holderOwner;
        // Mute code 3 is passed here and 2 in onConfirmSecond, and the manager's own
        // responseCallback is handed back to it.
        holderOwner.doMute((Context) linkGuestDialogListener.context, (LinkPlayerInfo) linkGuestDialogListener.playerInfo, 3, holderOwner.responseCallback);
        GuestUserManager callback = (ModeratorUserManager) linkGuestDialogListener.callback;
        // Stays 0 when the player or its user is missing, so the report still goes out with user
        // id 0.
        long userId = 0L;
        String key;
        // The key is looked up by user id, with id 0 when there is no player or user; with no user
        // manager the key is null, so a null callback gives key null even for a user whose id is
        // 42.
        if (callback != null) {
            LinkPlayerInfo playerInfo = (LinkPlayerInfo) linkGuestDialogListener.playerInfo;
            User user;
            long id;
            if (playerInfo != null && (user = playerInfo.mUser) != null) {
                id = user.getId();
            } else {
                id = 0L;
            }
            key = callback.getKey(id);
        } else {
            key = null;
        }
        int i = linkGuestDialogListener.position;
        LinkPlayerInfo playerInfo = (LinkPlayerInfo) linkGuestDialogListener.playerInfo;
        MultiGuestDataHolder dataHolder = ((ModeratorMuteGuestManager) linkGuestDialogListener.holderOwner).dataHolder;
        // Computed from the player and the multi-guest data holder; onConfirmSecond uses checkAlt
        // instead.
        int check = ResponseChecker.check(playerInfo, dataHolder);
        String str = PreviewSourceHolder.liveSource;
        LinkPlayerInfo linkPlayerInfo = (LinkPlayerInfo) linkGuestDialogListener.playerInfo;
        if (linkPlayerInfo != null) {
            User user = linkPlayerInfo.mUser;
            if (user != null) {
                userId = user.getId();
            }
        }
        // Position comes first and the checker result second, with flag true; onConfirmSecond
        // passes these two values the other way round, with flag false.
        MultiGuestReporter.reportGuestDeviceSwitch(i, check, key, str, "click", true, userId);
    }

    public static final void onConfirmSecond(LinkGuestDialogListener linkGuestDialogListener, LiveDialog liveDialog) {
        // Same steps as onConfirmFirst, except that the dialog is dismissed before the popup flag
        // is cleared and mute code 2 is sent.
        liveDialog.dismiss();
        SettingsHolder9.guestPopupShown.setValue(Boolean.FALSE);
        ModeratorMuteGuestManager holderOwner = (ModeratorMuteGuestManager) linkGuestDialogListener.holderOwner;
        holderOwner.doMute((Context) linkGuestDialogListener.context, (LinkPlayerInfo) linkGuestDialogListener.playerInfo, 2, holderOwner.responseCallback);
        GuestUserManager callback = (ModeratorUserManager) linkGuestDialogListener.callback;
        long userId = 0L;
        String key;
        if (callback != null) {
            LinkPlayerInfo playerInfo = (LinkPlayerInfo) linkGuestDialogListener.playerInfo;
            User user;
            long id;
            if (playerInfo != null && (user = playerInfo.mUser) != null) {
                id = user.getId();
            } else {
                id = 0L;
            }
            key = callback.getKey(id);
        } else {
            key = null;
        }
        LinkPlayerInfo playerInfo = (LinkPlayerInfo) linkGuestDialogListener.playerInfo;
        MultiGuestDataHolder dataHolder = ((ModeratorMuteGuestManager) linkGuestDialogListener.holderOwner).dataHolder;
        int checkAlt = ResponseChecker.checkAlt(playerInfo, dataHolder);
        int i = linkGuestDialogListener.position;
        String str = PreviewSourceHolder.liveSource;
        LinkPlayerInfo linkPlayerInfo = (LinkPlayerInfo) linkGuestDialogListener.playerInfo;
        if (linkPlayerInfo != null) {
            User user = linkPlayerInfo.mUser;
            if (user != null) {
                userId = user.getId();
            }
        }
        MultiGuestReporter.reportGuestDeviceSwitch(checkAlt, i, key, str, "click", false, userId);
    }
}
