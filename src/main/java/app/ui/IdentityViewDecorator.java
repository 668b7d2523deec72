/*
 * ViewResolver singleton that returns the owner view itself, whatever mayLeak says.
 */
package app.ui;

import android.view.View;

public final class IdentityViewDecorator implements ViewResolver {
    public static final IdentityViewDecorator INSTANCE = new IdentityViewDecorator();

    @Override
    public View findView(View owner, boolean mayLeak) {
        return owner;
    }
}
