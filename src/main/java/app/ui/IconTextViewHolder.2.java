/*
 * Row holder that looks up its container, icon and label views once at construction, so binding
 * code can use the fields directly.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconTextViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final ConstraintLayout container;
    public final ImageView icon;
    public final TuxTextView labelView;

    public IconTextViewHolder(View view) {
        super(view);
        this.rootView = view;
        // A view that has one of these ids but another type fails the cast. A missing id leaves
        // the field null.
        this.container = (ConstraintLayout) view.findViewById(R.id.efv);
        this.icon = (ImageView) view.findViewById(R.id.ji4);
        this.labelView = (TuxTextView) view.findViewById(R.id.dci);
    }
}
