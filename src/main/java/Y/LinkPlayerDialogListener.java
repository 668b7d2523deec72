/*
 * Handles the two buttons of a multi-guest device dialog for one link player. Both handlers turn
 * off a shared enabled setting, close the dialog, and send a link response for the player with
 * response code 3 (primary) or 2 (secondary). They then report the click with the player's session
 * key, a source string and the player's user id. The constructor stores the same fields in either
 * branch, so the action code affects only which handler onClick picks.
 */
package Y;

import app.ui.DialogListener;
import app.ui.DisposableBag;
import app.ui.LinkSessionProvider;
import app.ui.LinkSessionProviderImpl;
import app.ui.MultiGuestReporter;
import app.ui.PreviewSourceHolder;
import app.ui.ResponseChecker;
import app.ui.SettingsHolder9;

import android.content.Context;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;

import java.lang.ref.WeakReference;

public class LinkPlayerDialogListener implements DialogListener {
    // Selects which dialog action this listener performs.
    public final int kind;
    /**
     * The Object fields are cast back on click to Context, LinkPlayerInfo, DisposableBag,
     * WeakReference, LinkSessionProviderImpl and MultiGuestDataHolder respectively.
     */
    public Object context;
    public Object linkPlayerInfo;
    public Object callback;
    public Object reference;
    public Object eventSender;
    public Object holder;
    /**
     * Passed to the report as its first argument in the primary handler and as its second in the
     * secondary one.
     */
    public int index;

    public LinkPlayerDialogListener(int index, Context context, MultiGuestDataHolder holder, LinkSessionProviderImpl eventSender,
            LinkPlayerInfo linkPlayerInfo, DisposableBag callback, WeakReference reference, int kind) {
        this.kind = kind;
        if (kind != 0) {
            this.context = context;
            this.linkPlayerInfo = linkPlayerInfo;
            this.callback = callback;
            this.reference = reference;
            this.eventSender = eventSender;
            this.holder = holder;
            this.index = index;
        } else {
            this.context = context;
            this.linkPlayerInfo = linkPlayerInfo;
            this.callback = callback;
            this.reference = reference;
            this.eventSender = eventSender;
            this.index = index;
            this.holder = holder;
        }
    }

    private final void onPrimaryClick(LiveDialog liveDialog) {
        ResponseChecker responseChecker = ResponseChecker.INSTANCE;
        // The primary handler switches the setting off before dismissing; the secondary handler
        // does it after dismissing.
        SettingsHolder9.enabledSetting.setValue(Boolean.FALSE);
        liveDialog.dismiss();
        // Passes the player, callback bag and weak reference along with the fixed values 3 and 16
        // and a null argument.
        ResponseChecker.handleLinkResponse(responseChecker, (Context) this.context, (LinkPlayerInfo) this.linkPlayerInfo, 3,
                (DisposableBag) this.callback, null, (WeakReference) this.reference, 16);
        LinkSessionProvider sessionProvider = (LinkSessionProviderImpl) this.eventSender;
        long userId = 0L;
        String sessionKey;
        // Without a session provider the key stays null; with one, a missing player or user asks
        // for the key of id 0.
        if (sessionProvider != null) {
            LinkPlayerInfo info = (LinkPlayerInfo) this.linkPlayerInfo;
            User user;
            long id;
            if (info != null && (user = info.mUser) != null) {
                id = user.getId();
            } else {
                id = 0L;
            }
            sessionKey = sessionProvider.getSessionKey(id);
        } else {
            sessionKey = null;
        }
        int index = this.index;
        // The status is resolved from the player and data holder for the report.
        int status = ResponseChecker.resolveStatus((LinkPlayerInfo) this.linkPlayerInfo, (MultiGuestDataHolder) this.holder);
        String source = PreviewSourceHolder.SOURCE;
        // userId stays 0 when the player or its user is null, and the report is still sent.
        LinkPlayerInfo info = (LinkPlayerInfo) this.linkPlayerInfo;
        if (info != null) {
            User user = info.mUser;
            if (user != null) {
                userId = user.getId();
            }
        }
        // true marks the primary button in the report.
        MultiGuestReporter.reportGuestDeviceSwitch(index, status, sessionKey, source, "click", true, userId);
    }

    private final void onSecondaryClick(LiveDialog liveDialog) {
        liveDialog.dismiss();
        ResponseChecker responseChecker = ResponseChecker.INSTANCE;
        SettingsHolder9.enabledSetting.setValue(Boolean.FALSE);
        // Same call as the primary handler except for response code 2.
        ResponseChecker.handleLinkResponse(responseChecker, (Context) this.context, (LinkPlayerInfo) this.linkPlayerInfo, 2,
                (DisposableBag) this.callback, null, (WeakReference) this.reference, 16);
        LinkSessionProvider sessionProvider = (LinkSessionProviderImpl) this.eventSender;
        long userId = 0L;
        String sessionKey;
        if (sessionProvider != null) {
            LinkPlayerInfo info = (LinkPlayerInfo) this.linkPlayerInfo;
            User user;
            long id;
            if (info != null && (user = info.mUser) != null) {
                id = user.getId();
            } else {
                id = 0L;
            }
            sessionKey = sessionProvider.getSessionKey(id);
        } else {
            sessionKey = null;
        }
        // The secondary report uses a source value resolved from the player and holder where the
        // primary handler uses its status.
        int linkSource = ResponseChecker.resolveSource((LinkPlayerInfo) this.linkPlayerInfo, (MultiGuestDataHolder) this.holder);
        int index = this.index;
        String source = PreviewSourceHolder.SOURCE;
        LinkPlayerInfo info = (LinkPlayerInfo) this.linkPlayerInfo;
        if (info != null) {
            User user = info.mUser;
            if (user != null) {
                userId = user.getId();
            }
        }
        // false marks the secondary button in the report.
        MultiGuestReporter.reportGuestDeviceSwitch(linkSource, index, sessionKey, source, "click", false, userId);
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        // Any code other than 0 or 1 does nothing.
        switch (kind) {
            case 0:
                onPrimaryClick(liveDialog);
                return;
            case 1:
                onSecondaryClick(liveDialog);
                return;
            default:
                return;
        }
    }
}
