/*
 * Caches the avatar, four border views and an image load builder for one noticeboard list row.
 * Binding code then reads these fields instead of searching the view tree each time.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class NoticeboardViewHolder extends RecyclerView.ViewHolder {

    public final ImageLoadBuilder binder;
    public final AvatarView avatarView;
    public final View btnBorder;
    public final View dottedBorder;
    public final View border;
    public final View defaultBorder;

    {
        ImageLoadBuilder builder = ImageLoader.createBuilder();
        binder = builder;
    }

    public NoticeboardViewHolder(View view) {
        super(view);
        // findViewById returns null when an id is absent from the row layout, so these fields may
        // be null.
        AvatarView avatarView = view.findViewById(R.id.wtg);
        this.avatarView = avatarView;
        View btnBorder = view.findViewById(R.id.wsq);
        this.btnBorder = btnBorder;
        View dottedBorder = view.findViewById(R.id.wtf);
        this.dottedBorder = dottedBorder;
        View border = view.findViewById(R.id.wti);
        this.border = border;
        View defaultBorder = view.findViewById(R.id.wth);
        this.defaultBorder = defaultBorder;
    }
}
