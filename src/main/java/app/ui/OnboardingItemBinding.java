/*
 * Data binding for one onboarding option row, holding its icon image view, title text view and
 * subtitle text view, which the adapter and view holder fill for each item.
 */
package app.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.tux.input.TuxTextView;

public abstract class OnboardingItemBinding extends ViewDataBinding {

    public final AvatarImageView4 iconView;
    public final TuxTextView titleView;
    public final TuxTextView subtitleView;
    public OnboardingItemBinding(Object component, View root, AvatarImageView4 iconView, TuxTextView titleView, TuxTextView subtitleView) {
        super(component, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
