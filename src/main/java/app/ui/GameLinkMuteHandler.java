/*
 * Reacts to a host's media-change link message aimed at the current guest, and either mutes the
 * guest's audio at once or offers a confirm dialog, depending on the op code. Everything it reads
 * or writes lives on the AnchorDialogHost passed in: its user id, the mutable guest state, the
 * presenter source, the data channel and the view. A message for another user is dropped silently,
 * and one without an op is dropped after a log line. Both branches look up the current user's
 * entry in the link list before they log or build the dialog.
 */
package app.ui;

import Y.LinkDialogClickListener;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.gamelink.model.GameLinkGuestMuteAudioEvent;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.LinkerMediaChangeContent;
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

public final class GameLinkMuteHandler extends BaseEventHandler {
    /**
     * Final host supplied at construction; every read of guest state, presenter source, data
     * channel and view goes through it.
     */
    public final AnchorDialogHost guestPresenter;

    public GameLinkMuteHandler(AnchorDialogHost anchorDialogHost) {
        this.guestPresenter = anchorDialogHost;
    }

    @Override
    public final void onMediaChangeMessage(LinkMessage linkMessage) {
        // The target id and the op are read separately, so a null message or null
        // mediaChangeContent gives null for both instead of throwing.
        Long l;
        Integer num;
        LinkerMediaChangeContent linkerMediaChangeContent;
        if (linkMessage != null && (linkerMediaChangeContent = linkMessage.mediaChangeContent) != null) {
            l = linkerMediaChangeContent.toUserId;
        } else {
            l = null;
        }
        if (linkMessage != null) {
            LinkerMediaChangeContent linkerMediaChangeContent2 = linkMessage.mediaChangeContent;
            if (linkerMediaChangeContent2 != null) {
                num = linkerMediaChangeContent2.op;
            } else {
                num = null;
            }
        } else {
            num = null;
        }
        long userId = this.guestPresenter.getUserId();
        // A null target id, or one that differs from the host's user id, means the message is for
        // someone else, so it ends here before any logging.
        if (l == null || l.longValue() != userId) {
            return;
        }
        Logger26.logInfo("GameLinkGuestPresenter", StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                .append("onAnchorMuteGuest->guestId:").append(l).append(" , op:").append(num)));
        // The log above runs even when op is null; a null op stops here, and ops other than 2 and
        // 0 fall through both branches with no effect.
        if (num == null) {
            return;
        }
        // op 2 toggles the guest's audio directly; op 0 asks the guest through a dialog.
        if (num.intValue() == 2) {
            // If audio is already off, op 2 only writes the "illegal" log, so the toggle below
            // runs only while audioEnabled is true.
            if (!this.guestPresenter.getGuestState().audioEnabled) {
                Logger26.logInfo("GameLinkGuestPresenter", StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                        .append("onAnchorMuteGuest illegal->guestId:").append(l)
                        .append(" , op:").append(num).append(" , audio:").append(this.guestPresenter.getGuestState().audioEnabled)));
                return;
            }
            RoomLinkStateSource source = this.guestPresenter.presenter.getSource();
            LinkListState linkState;
            LinkListUser linkListUser2;
            // With no source or no link state, linkListUser2 stays null, and the logging calls
            // below still accept it.
            if (source != null && (linkState = source.getLinkState()) != null) {
                linkListUser2 = LinkListSizeUtil.findLinkListUser(linkState, UserService.getInstance().user().getCurrentUserId());
            } else {
                linkListUser2 = null;
            }
            FollowStatusReporter2 followStatusReporter2 = FollowStatusReporter2.INSTANCE;
            GameLinkSender source3 = this.guestPresenter.presenter.getSource();
            String linkUserKey;
            if (source3 != null) {
                User user5;
                long id;
                if (linkListUser2 != null && (user5 = linkListUser2.user) != null) {
                    id = user5.getId();
                } else {
                    // Without a user entry, 0L is passed to resolveUserId; linkUserKey is null
                    // only when there is no sender source.
                    id = 0L;
                }
                linkUserKey = source3.resolveUserId(id);
            } else {
                linkUserKey = null;
            }
            followStatusReporter2.logGuestAction(GameStateHelper.getGuestParams(linkListUser2, this.guestPresenter.getGuestState()), linkUserKey, "toast_show", null);
            String str = this.guestPresenter.getGuestState().tag;
            followStatusReporter2.report(this.guestPresenter.getGuestState().dynamicSrEnabled, str, "anchor_manage", true);
            // Because of the guard above, this always flips true to false, so the event sent next
            // carries audioEnabled false.
            this.guestPresenter.getGuestState().audioEnabled = !this.guestPresenter.getGuestState().audioEnabled;
            DataChannel dataChannel = this.guestPresenter.dataChannel;
            // The mute event goes out only when a data channel exists; the toast below shows
            // either way.
            if (dataChannel != null) {
                dataChannel.Py0(GameLinkGuestMuteAudioEvent.class, new MuteEvent(this.guestPresenter.getGuestState().audioEnabled, "business_mute_guest_close_by_host"));
            }
            ToastUtils.show(R.string.p5u);
            return;
        }
        if (num.intValue() == 0) {
            // Returns early when audio is already enabled or gameplayOption is set; the log names
            // that flag previewPanelShowing.
            if (this.guestPresenter.getGuestState() != null && this.guestPresenter.getGuestState().audioEnabled || this.guestPresenter.getGuestState().gameplayOption) {
                Logger26.logInfo("GameLinkGuestPresenter", StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                        .append("onAnchorMuteGuest illegal->guestId:").append(l)
                        .append(" , op:").append(num).append(" ,previewPanelShowing:")
                        .append(this.guestPresenter.getGuestState().gameplayOption).append(" ,isAudioEnable:")
                        .append(this.guestPresenter.getGuestState().audioEnabled)));
                return;
            }
            AnchorDialogHost anchorDialogHost = this.guestPresenter;
            ViewContextProvider viewContextProvider = anchorDialogHost.mView;
            // Without a view or its context, no dialog is built and updateGuestAudio is not
            // called.
            if (viewContextProvider != null && viewContextProvider.getContext() != null) {
                // A fresh holder for each dialog, passed to the positive-button listener along
                // with the link user and the host.
                BooleanHolder booleanHolder = new BooleanHolder();
                RoomLinkStateSource source = anchorDialogHost.presenter.getSource();
                LinkListState linkState;
                LinkListUser linkListUser;
                if (source != null && (linkState = source.getLinkState()) != null) {
                    linkListUser = LinkListSizeUtil.findLinkListUser(linkState, UserService.getInstance().user().getCurrentUserId());
                } else {
                    linkListUser = null;
                }
                ViewContextProvider viewContextProvider2 = anchorDialogHost.mView;
                // mView is read a second time here; if it were null at this point, the builder
                // would get a null context.
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(viewContextProvider2 != null ? viewContextProvider2.getContext() : null);
                alertDialogBuilder.title = ResourceUtils4.getStringResource(R.string.p60);
                alertDialogBuilder.setMessage(ResourceUtils4.getStringResource(R.string.p5z));
                alertDialogBuilder.setPositiveButton(ResourceUtils4.getStringResource(R.string.p62), new LinkDialogClickListener(linkListUser, anchorDialogHost, booleanHolder, 10));
                alertDialogBuilder.setNegativeButton(ResourceUtils4.getStringResource(R.string.ng4), CancelClickListener.INSTANCE);
                ViewUtils5.showDialog(alertDialogBuilder.build());
                // Runs right after the dialog is shown, with action "show" and both flags false,
                // before the user answers.
                anchorDialogHost.updateGuestAudio(linkListUser, false, "show", false);
            }
        }
    }
}
