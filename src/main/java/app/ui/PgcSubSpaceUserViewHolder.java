/*
 * Holds a user row's nickname text, username text and avatar view. Each is looked up by id once,
 * when the holder is built, so binding never searches the row's views again.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PgcSubSpaceUserViewHolder extends RecyclerView.ViewHolder {
   public final TextView nicknameView;
   public final TextView usernameView;
   public final AvatarView avatarView;

   public PgcSubSpaceUserViewHolder(View view) {
      super(view);
      this.nicknameView = (TextView)view.findViewById(R.id.nl3);
      this.usernameView = (TextView)view.findViewById(R.id.nl0);
      this.avatarView = (AvatarView)view.findViewById(R.id.b9_);
   }
}
