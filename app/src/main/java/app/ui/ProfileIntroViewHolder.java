/*
 * Groups the views of a profile intro layout so code can reach each one without looking it up
 * again: the constraint layout root, avatar, cover image, player container, author name and
 * description. getRoot returns the root layout.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;

public final class ProfileIntroViewHolder implements RootViewProvider {
    public final AvatarView5 avatarView;
    public final TuxTextView authorNameView;
    public final SmartImageView coverImage;
    public final TuxTextView descriptionView;
    public final FrameLayout playerContainer;
    public final ConstraintLayout rootLayout;

    /**
     * Each argument is stored unchanged. The parameter order is not the field declaration order,
     * so callers must pass the views in exactly the order of this signature.
     */
    public ProfileIntroViewHolder(ConstraintLayout rootLayout, AvatarView5 avatarView, SmartImageView coverImage, FrameLayout playerContainer, TuxTextView authorNameView, TuxTextView descriptionView) {
        this.rootLayout = rootLayout;
        this.avatarView = avatarView;
        this.coverImage = coverImage;
        this.playerContainer = playerContainer;
        this.authorNameView = authorNameView;
        this.descriptionView = descriptionView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
