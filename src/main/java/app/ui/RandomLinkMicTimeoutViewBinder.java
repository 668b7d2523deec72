/*
 * Creates holders for random link-mic timeout rows. For each holder it removes the status bar's
 * width cap and loads the current room owner's avatar thumbnail. It also binds the status button
 * once against the data channel. The room is read from the global data channel rather than from
 * the binder's own channel.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.ss.android.ugc.tiktok.lite.R;

public final class RandomLinkMicTimeoutViewBinder extends BaseUserViewBinder {
   public final LifecycleOwner owner;
   public final DataChannel dataChannel;
   public final InviteListController inviteController;

   public RandomLinkMicTimeoutViewBinder(ListUpdateListener listener, LifecycleOwner owner, DataChannel dataChannel, InviteListController inviteController) {
      this.owner = owner;
      this.dataChannel = dataChannel;
      this.inviteController = inviteController;
   }

   @Override
   public final BaseViewHolder7 onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
      View view = ViewUtils5.inflate(inflater, R.layout.guu, parent, false);
      QuickCohostTagViewHolder<LinkMicTimeoutItem> holder = new RandomLinkMicTimeoutViewHolder(view, owner, dataChannel, inviteController);
      ConstraintLayout statusBar = holder.getStatusBarView();
      if (statusBar != null) {
         // Integer.MAX_VALUE removes any maximum width the layout sets, so the status bar can take
         // up all the space its constraints allow.
         statusBar.setMaxWidth(Integer.MAX_VALUE);
      }

      // If no room is present, the owner stays null and the image loader receives a null thumbnail
      // together with the given drawable.
      Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomChannel.class);
      User roomOwner;
      if (room != null) {
         roomOwner = room.getOwner();
      } else {
         roomOwner = null;
      }

      AvatarImageView avatarView = holder.getOwnerAvatarView();
      if (avatarView != null) {
         // Width and height are read right after inflation, before layout has run, so both may
         // still be 0 here.
         ImageLoader13.loadImage(avatarView, roomOwner != null ? roomOwner.getAvatarThumb() : null, avatarView.getWidth(), avatarView.getHeight(),
                 R.drawable.el6);
      }

      LoadingIconButton button = holder.getStatusBarView();
      if (button != null) {
         // This binding runs once at creation; the holder's bindData updates the same button again
         // when the setting is on.
         CohostUtils.bindButton(button, this.dataChannel, null, null, 56);
      }

      return holder;
   }

   @Override
   public final String getBinderName() {
      return "InteractRandomLinkMicTimeoutViewBinder";
   }
}
