/*
 * Holds the views of one input row: the root, an edit text, two icons, a label view and an
 * underline view. The root is exposed through PoiViewBinding.
 */
package app.ui;

import android.view.View;

import com.bytedance.tux.icon.TuxIconView;

public final class ItemViewHolder20 implements PoiViewBinding {
    public final SearchEditText editText;
    public final TuxIconView leadingIcon;
    public final View root;
    public final View underlineView;
    public final View labelView;
    public final TuxIconView trailingIcon;

    @Override
    public final View getRoot() {
        return this.root;
    }

    /**
     * Argument order differs from field order: the first icon becomes leadingIcon, the second
     * trailingIcon, then the label view and the underline view.
     */
    public ItemViewHolder20(View root, SearchEditText editText, TuxIconView tuxIconView, TuxIconView tuxIconView2, View view, View view2) {
        this.root = root;
        this.editText = editText;
        this.leadingIcon = tuxIconView;
        this.trailingIcon = tuxIconView2;
        this.labelView = view;
        this.underlineView = view2;
    }
}
