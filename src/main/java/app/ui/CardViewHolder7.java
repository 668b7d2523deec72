/*
 * Bundles the views of a card row: a LinearLayout root, an avatar stack, an image and a title. It
 * only stores the references passed in and returns the root for RootViewProvider.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;

public final class CardViewHolder7 implements RootViewProvider {
    public final AvatarStackView5 avatarStack;
    public final SmartImageView image;
    public final LinearLayout root;
    public final TuxTextView title;

    @Override // X.RootViewProvider
    public final View getRoot() {
        return this.root;
    }

    /**
     * Arguments are stored as given, with no null checks.
     */
    public CardViewHolder7(LinearLayout linearLayout, AvatarStackView5 avatarStackView, SmartImageView smartImageView, TuxTextView tuxTextView) {
        this.root = linearLayout;
        this.avatarStack = avatarStackView;
        this.image = smartImageView;
        this.title = tuxTextView;
    }
}
