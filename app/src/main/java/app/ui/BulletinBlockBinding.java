package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.input.TuxTextView;

public final class BulletinBlockBinding implements RootViewProvider {
    public final TuxTextView bodyView;
    public final ConstraintLayout rootView;
    public final TuxTextView titleView;

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public BulletinBlockBinding(ConstraintLayout constraintLayout, TuxTextView tuxTextView, TuxTextView tuxTextView2) {
        this.rootView = constraintLayout;
        this.bodyView = tuxTextView;
        this.titleView = tuxTextView2;
    }
}
