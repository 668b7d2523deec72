/*
 * Row holder for a marked-viewer list. The constructor finds the avatar, option container, action
 * button, name and tag views, and keeps the list type, data channel and lifecycle owner. markUser
 * puts the button into loading, then subscribes to the result of UserMarkHelper.unmarkUser with
 * two ActionConsumer4 handlers, disposed with the holder's lifecycle owner. openProfile picks one
 * of three ways to show a viewer's profile, based on an anchor check and a preview-page check.
 */
package app.ui;

import Y.ActionConsumer4;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.profile.service.ILiveProfileService;
import com.bytedance.android.livesdk.event.UserProfileEvent;
import com.bytedance.android.livesdk.usercard.TryModeLiveProfileDialog;
import com.bytedance.android.livesdkapi.host.IHostAction;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;

public final class MarkedUserViewHolder extends RecyclerView.ViewHolder {

    public final MuteIconView avatarView;
    public final View optionContainer;
    public final LoadingIconButton actionButton;
    public final TextView userTagView;
    public final TextView userNameView;
    public final BroadcastDialogPage listType;
    public final DataChannel dataChannel;
    public final LifecycleOwner lifecycleOwner;

    public MarkedUserViewHolder(View itemView, BroadcastDialogPage listType,
                                DataChannel dataChannel, LifecycleOwner lifecycleOwner) {
        super(itemView);
        this.listType = listType;
        this.dataChannel = dataChannel;
        this.lifecycleOwner = lifecycleOwner;

        this.avatarView = itemView.findViewById(R.id.j4n);
        this.optionContainer = itemView.findViewById(R.id.vo);
        this.actionButton = itemView.findViewById(R.id.u5);
        this.userTagView = itemView.findViewById(R.id.user_tag);
        this.userNameView = itemView.findViewById(R.id.user_name);
    }
    public static final void markUser(User user, final MarkedUserViewHolder holder) {
        holder.actionButton.startLoading();
        // With no data channel, session and owner both stay null and are passed to unmarkUser as
        // is.
        RoomSessionInfo session = null;
        if (holder.dataChannel != null) {
            session = (RoomSessionInfo) holder.dataChannel.getData(EffectBoardKey.class);
        }
        // The request receives the data channel's lifecycle owner, while auto-disposal below uses
        // the holder's own lifecycleOwner.
        LifecycleOwner owner = holder.dataChannel != null ? holder.dataChannel.lifecycleOwner : null;
        ApiResult6 unmarkResult = UserMarkHelper.unmarkUser(user, session, owner);
        ((ShareObservable) unmarkResult.convert(
                LifecycleUtils.autoDispose(holder.lifecycleOwner))).subscribe(
                new ActionConsumer4(holder, 176), new ActionConsumer4(holder, 177)
        );
    }
    public final void openProfile(MarkedViewer viewer) {
        // Anchor case: the profile dialog for viewer.id is always created but shown only when the
        // channel and its FragmentManager are both present.
        if (LiveUtilsKt.isAnchorWithFlag(this.dataChannel)) {
            TryModeLiveProfileDialog profileDialog = ServiceLocator12.getService(ILiveProfileService.class).createProfileDialog(viewer.id, null);
            DataChannel channel = this.dataChannel;
            if (channel != null) {
            FragmentManager fragmentManager = (FragmentManager) channel.getData(FragmentManagerState2.class);
            if (fragmentManager != null)
                profileDialog.showDialog(fragmentManager);
            }
        } else {
            // Non-anchor case: a preview page opens the host's profile page with sec_user_id; any
            // other page posts a UserProfileEvent on the event bus instead.
            if (LiveUtilsKt.isPreviewPage()) {
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("sec_user_id", viewer != null ? viewer.secUid : "");

                ServiceLocator12.getService(IHostAction.class)
                        .openUserProfilePage(viewer.id, hashMap);
            } else {
                UserProfileEvent event = new UserProfileEvent(viewer.id);
                event.setEnigmaOutside(viewer.enigmaOutside);
                event.mReportType = "report_user";
                EventBus10.getDefault().post(event);
            }
        }
    }

}
