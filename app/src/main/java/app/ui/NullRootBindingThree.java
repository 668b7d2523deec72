/*
 * A ViewBinding with no fields whose getRoot returns null, so callers get no root view.
 */
package app.ui;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class NullRootBindingThree implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
