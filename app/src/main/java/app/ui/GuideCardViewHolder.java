/*
 * Looks up a card item's six child views once, when the holder is built, so GuideCardAdapter can
 * bind data without searching the view tree on every bind.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class GuideCardViewHolder extends RecyclerView.ViewHolder {
    public final TuxIconView icon;
    public final TextView title;
    public final TextView doc;
    public final TuxButton button;
    public final ConstraintLayout container;
    public final TuxIconView arrow;

    /**
     * findViewById returns null for an id missing from the layout, and the cast still passes, so
     * such a failure only surfaces when binding uses the field.
     */
    public GuideCardViewHolder(View view) {
        super(view);
        this.icon = (TuxIconView) view.findViewById(R.id.izg);
        this.arrow = (TuxIconView) view.findViewById(R.id.izj);
        this.title = (TextView) view.findViewById(R.id.izh);
        this.doc = (TextView) view.findViewById(R.id.izf);
        this.button = (TuxButton) view.findViewById(R.id.ize);
        this.container = (ConstraintLayout) view.findViewById(R.id.izd);
    }
}
