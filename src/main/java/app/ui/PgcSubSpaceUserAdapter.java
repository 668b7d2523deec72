/*
 * Feeds a RecyclerView with rows of users, each showing a formatted nickname, a username and a 40
 * dp avatar. onCreateViewHolder inflates the row, tags it and detaches it from any stray parent
 * before handing it over. onBindViewHolder reads the user at the given position and picks the
 * medium avatar if it has URLs, else the thumbnail if it has URLs, else a placeholder drawable. It
 * then attaches a click listener that carries this adapter and the position. The user list is held
 * by reference and read on every count and bind.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.pgcsubspaceeditor.SubSpaceEditorVM;
import com.bytedance.ies.abmock.SettingsManager;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import app.ui.click2.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public final class PgcSubSpaceUserAdapter extends RecyclerAdapter {
   public final ArrayList<User> users;
   public final SubSpaceEditorVM viewModel;

   public PgcSubSpaceUserAdapter(ArrayList<User> users, SubSpaceEditorVM viewModel) {
      this.users = users;
      this.viewModel = viewModel;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = ViewHelper.inflate(ViewHelper.getLayoutInflater(parent.getContext()), R.layout.hnu, parent, false);
      RecyclerView.ViewHolder holder = new PgcSubSpaceUserViewHolder(view);
      // Tagging failures of any kind are swallowed so that creating the holder continues.
      try {
         View itemView = holder.itemView;
         if (itemView != null) {
            itemView.setTag(R.id.ec2, ViewTagUtil.tagFor(parent));
         }
      } catch (Throwable ignored) {
      }

      holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()));
      try {
         // A freshly created item view that already has a parent is detached instead of crashing later.
         if (holder.itemView.getParent() != null) {
            // Detaching is the default: if reading the setting throws, including a null settings
            // instance failing on getClass(), the flag stays true.
            boolean catchCrash = true;
            try {
               SettingsManager.getInstance().getClass();
               catchCrash = SettingsManager.getBooleanValue("catch_onCreateViewHolder_crash", true);
            } catch (Exception ignored) {
            }

            if (catchCrash) {
               // The log line names the holder class, the parent's class and the view type.
               HookLogger.log(new StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                     .append(PgcSubSpaceUserViewHolder.class.getName()).append(" parent ").append(parent.getClass().getName())
                     .append(" viewType ").append(viewType).toString());
               ViewGroup oldParent = (ViewGroup)holder.itemView.getParent();
               if (oldParent != null) {
                  ViewHelper.removeView(holder.itemView, oldParent);
               }
            }
         }
      } catch (Exception e) {
         // Any exception from the check is reported to both reporters, and the holder is still
         // returned.
         ExceptionMonitor.report(e);
         CrashReporter.report(e);
      }

      // This static field is overwritten on each creation, so it holds only the class name of the
      // most recently created holder.
      ViewHolderTracker.lastCreatedHolder = PgcSubSpaceUserViewHolder.class.getName();
      return holder;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      PgcSubSpaceUserViewHolder holder = (PgcSubSpaceUserViewHolder)viewHolder;
      holder.nicknameView.setText(UserNameFormatter.format(ListProtector.get(this.users, position)));
      holder.usernameView.setText(ListProtector.get(this.users, position).getUsername());
      User user = ListProtector.get(this.users, position);
      BaseImageView avatarView = holder.avatarView;
      // The dp-to-pixel result is truncated by the int cast; for example, 120.9 becomes 120.
      int avatarSize = (int)DisplayUtils3.dpToPx(40.0F);
      List avatarUrls = null;
      avatarLoad: {
         if (user != null) {
            ImageModel avatarMedium = user.getAvatarMedium();
            if (avatarMedium != null) {
               avatarUrls = avatarMedium.getUrls();
            }

            ImageModel avatar;
            // Example: if the medium avatar has no URLs and the thumbnail has one, the thumbnail
            // is loaded. If the thumbnail also has none, the placeholder is set and the labelled
            // block is left.
            if (avatarUrls != null && !avatarUrls.isEmpty()) {
               avatar = user.getAvatarMedium();
            } else {
               ImageModel avatarThumb = user.getAvatarThumb();
               if (avatarThumb == null) {
                  avatarView.setActualImageResource(R.drawable.el5);
                  break avatarLoad;
               }

               List thumbUrls = avatarThumb.getUrls();
               if (thumbUrls == null || thumbUrls.isEmpty()) {
                  avatarView.setActualImageResource(R.drawable.el5);
                  break avatarLoad;
               }

               avatar = user.getAvatarThumb();
            }

            if (avatar != null) {
               ImageRequestBuilder request = ImageLoader2.getInstance().newRequest(avatar.getUrls());
               // Both fallback dimensions take the same size, which gives a square.
               request.fallbackWidth = avatarSize;
               request.fallbackHeight = avatarSize;
               request.listener = new ImageLoadCallback(avatarView, 5);
               request.into(avatarView);
            } else {
               avatarView.setActualImageResource(R.drawable.el5);
            }
         } else {
            avatarView.setActualImageResource(R.drawable.el5);
         }
      }

      View itemView = holder.itemView;
      // The listener captures the position as bound, so it refers to the row's position at its
      // last bind.
      ViewHelper.setOnClickListener(new ItemClickListener(this, position, 1), itemView);
   }

   @Override
   public final int getItemCount() {
      return this.users.size();
   }
}
