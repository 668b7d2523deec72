/*
 * Holds the views of a chip-style card: a ConstraintLayout root, a RadiusLayout container, a text
 * label and an icon on each side. It only stores the references given to its constructor and
 * exposes the root through RootViewProvider.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.widget.RadiusLayout;

public final class ChipCardViewHolder implements RootViewProvider {
    public final TuxIconView leadingIcon;
    public final TuxTextView label;
    public final ConstraintLayout root;
    public final RadiusLayout radiusLayout;
    public final TuxIconView trailingIcon;

    @Override // X.RootViewProvider
    public final View getRoot() {
        return this.root;
    }

    /**
     * Parameter order differs from field order (root, radius layout, leading icon, trailing icon,
     * then label), so swapping the two icon arguments swaps the leadingIcon and trailingIcon
     * fields.
     */
    public ChipCardViewHolder(ConstraintLayout constraintLayout, RadiusLayout radiusLayout, TuxIconView leadingIconView, TuxIconView trailingIconView, TuxTextView tuxTextView) {
        this.root = constraintLayout;
        this.radiusLayout = radiusLayout;
        this.leadingIcon = leadingIconView;
        this.trailingIcon = trailingIconView;
        this.label = tuxTextView;
    }
}
