package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;

/**
 * Holds the views of one inflated layout. getRoot returns the ConstraintLayout.
 */
public final class ProfileIntroViewHolder implements RootViewProvider {
    public final AvatarView5 avatarView;
    public final TuxTextView authorNameView;
    public final SmartImageView coverImage;
    public final TuxTextView descriptionView;
    public final FrameLayout playerContainer;
    public final ConstraintLayout rootLayout;

    /**
     * The parameter order differs from the field order. The FrameLayout becomes playerContainer,
     * the first text view becomes authorNameView and the second becomes descriptionView.
     */
    public ProfileIntroViewHolder(ConstraintLayout constraintLayout, AvatarView5 avatarView5, SmartImageView smartImageView, FrameLayout frameLayout, TuxTextView tuxTextView, TuxTextView tuxTextView2) {
        this.rootLayout = constraintLayout;
        this.avatarView = avatarView5;
        this.coverImage = smartImageView;
        this.playerContainer = frameLayout;
        this.authorNameView = tuxTextView;
        this.descriptionView = tuxTextView2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
