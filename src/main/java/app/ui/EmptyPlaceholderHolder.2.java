/*
 * Holder backed by a bare View made in the parent's context, with default binding.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class EmptyPlaceholderHolder extends BaseViewHolder13<Object> {
    public EmptyPlaceholderHolder(ViewGroup parent) {
        super(new View(parent.getContext()));
    }
}
