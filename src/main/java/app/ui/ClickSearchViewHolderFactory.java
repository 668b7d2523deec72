/*
 * Creates a UserShowcaseHolder on the given parent for each request; getLayoutId is empty and does
 * no work.
 */
package app.ui;

import android.view.ViewGroup;

public final class ClickSearchViewHolderFactory implements ViewHolderFactory {

    @Override
    public void getLayoutId() {
    }

    @Override
    public UserShowcaseHolder createViewHolder(ViewGroup parent) {
        return new UserShowcaseHolder(parent);
    }
}
