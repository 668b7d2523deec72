/*
 * List item holder that binds a background view and a RoundAvatarView from the item layout. It
 * gives the background a 10 dp rounded shape colored from a theme attribute.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class IconItemHolder extends RecyclerView.ViewHolder {
    public final View backgroundView;
    public final RoundAvatarView avatarView;

    public IconItemHolder(final View view) {
        super(view);
        this.backgroundView = view.findViewById(R.id.jdm);
        this.avatarView = (RoundAvatarView) view.findViewById(R.id.jdl);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.colorAttr = R.attr.a0r;
        gradientDrawableBuilder.cornerRadius = DpConverter2.dpToPx(10);
        this.backgroundView.setBackground(gradientDrawableBuilder.build(view.getContext()));
    }
}
