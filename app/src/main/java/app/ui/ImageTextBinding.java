/*
 * Groups a constraint layout root with its image, text and one further child view. Code that is
 * handed only the root-view interface can still reach the root.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;

public final class ImageTextBinding implements RootViewProvider {
    public final ConstraintLayout root;
    public final SmartImageView image;
    public final TuxTextView text;
    public final View extraView;

    /**
     * Assigns all four views as given without null checks, so any lookup or validation must happen
     * before construction.
     */
    public ImageTextBinding(ConstraintLayout constraintLayout, SmartImageView smartImageView, TuxTextView tuxTextView, View view) {
        this.root = constraintLayout;
        this.image = smartImageView;
        this.text = tuxTextView;
        this.extraView = view;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
