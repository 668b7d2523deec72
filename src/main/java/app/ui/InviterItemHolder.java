/*
 * Wraps one inflated inviter item view and looks up its avatar view once, in the constructor, by
 * resource id.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class InviterItemHolder {
    public final GuideOffsetHelper avatarView;
    public final View itemView;

    public InviterItemHolder(View view) {
        this.itemView = view;
        this.avatarView = (GuideOffsetHelper) view.findViewById(R.id.lhq);
    }
}
