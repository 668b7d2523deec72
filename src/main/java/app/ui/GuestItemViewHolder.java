package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class GuestItemViewHolder extends RecyclerView.ViewHolder {
    public final View avatarView;
    public final ConstraintLayout rootLayout;

    public GuestItemViewHolder(CoHostInviteCardView coHostInviteCardView) {
        super(coHostInviteCardView);
        this.avatarView = coHostInviteCardView.findViewById(R.id.x_4);
        // findViewById returns null for an absent id. The cast throws ClassCastException if that
        // child is not a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) coHostInviteCardView.findViewById(R.id.lug);
    }
}
