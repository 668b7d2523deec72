/*
 * Holds the views of a vertical layout: a text view, an avatar stack, a nested bottom layout, a
 * divider and a subtitle text view. The outer layout is returned as the root for generic
 * attachment.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

public final class DetailsBinding implements RootViewProvider {
    public final LinearLayout root;
    public final TuxTextView textView;
    public final AvatarStackView4 avatarStack;
    public final LinearLayout bottomLayout;
    public final View divider;
    public final TuxTextView subtitle;

    /**
     * Takes the outer layout first and the nested bottom layout third. Swapping the two layout
     * arguments compiles but exposes the wrong root.
     */
    public DetailsBinding(LinearLayout linearLayout, TuxTextView tuxTextView, AvatarStackView4 avatarStackView, LinearLayout linearLayout2, View view, TuxTextView tuxTextView2) {
        this.root = linearLayout;
        this.textView = tuxTextView;
        this.avatarStack = avatarStackView;
        this.bottomLayout = linearLayout2;
        this.divider = view;
        this.subtitle = tuxTextView2;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
