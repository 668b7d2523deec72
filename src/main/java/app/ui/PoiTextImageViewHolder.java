/*
 * A view binding that holds a LinearLayout root with a title text view and an image view, and
 * exposes the root through PoiViewBinding.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;

public final class PoiTextImageViewHolder implements PoiViewBinding {
    public final LinearLayout rootLayout;
    public final TuxTextView title;
    public final SmartImageView image;

    @Override
    public final View getRoot() {
        // Only the LinearLayout is returned; the title and image are reached through their fields.
        return this.rootLayout;
    }

    public PoiTextImageViewHolder(LinearLayout linearLayout, TuxTextView tuxTextView, SmartImageView smartImageView) {
        this.rootLayout = linearLayout;
        this.title = tuxTextView;
        this.image = smartImageView;
    }
}
