/*
 * Groups a constraint layout root with the image and icon views it contains, and hands back the
 * root through the shared root-view interface.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;

public final class IconImageBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final SmartImageView image;
    public final TuxIconView icon;

    /**
     * Stores the views exactly as passed and checks none of them, so callers must supply views
     * already found inside this root.
     */
    public IconImageBinding(ConstraintLayout constraintLayout, SmartImageView smartImageView, TuxIconView tuxIconView) {
        this.root = constraintLayout;
        this.image = smartImageView;
        this.icon = tuxIconView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
