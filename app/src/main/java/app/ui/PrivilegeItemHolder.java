/*
 * Holds direct references to the child views of one PrivilegeGridAdapter cell, looked up once by
 * id when the holder is built so each bind can reach them without searching the view tree. The
 * adapter resizes the layout, sets the gift image and badge, attaches click listeners and toggles
 * the overlay, subtitle and three icons to show an item's state.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class PrivilegeItemHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout layout;
    public final ImageView giftImage;
    public final ImageView badgeImage;
    public final View overlay;
    public final LiveIconView iconView;
    public final ScalableTextView2 titleText;
    public final ScalableTextView2 subtitleText;
    public final LiveIconView primaryIcon;
    public final LiveIconView secondaryIcon;
    public final LiveIconView violationIcon;

    /**
     * findViewById returns null for an id missing from the inflated layout, which leaves that
     * field null, while a view of another class makes its cast throw.
     */
    public PrivilegeItemHolder(View view) {
        super(view);
        this.layout = (ConstraintLayout) view.findViewById(R.id.p_l);
        this.giftImage = (ImageView) view.findViewById(R.id.vy_);
        this.badgeImage = (ImageView) view.findViewById(R.id.vya);
        this.overlay = view.findViewById(R.id.jyc);
        this.iconView = (LiveIconView) view.findViewById(R.id.jxy);
        this.titleText = (ScalableTextView2) view.findViewById(R.id.text);
        this.subtitleText = (ScalableTextView2) view.findViewById(R.id.vy0);
        this.primaryIcon = (LiveIconView) view.findViewById(R.id.q9o);
        this.secondaryIcon = (LiveIconView) view.findViewById(R.id.wi);
        this.violationIcon = (LiveIconView) view.findViewById(R.id.violation_entrance);
    }
}
