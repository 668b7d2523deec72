/*
 * Lets a caller get a View from any implementer without knowing its concrete type.
 */
package app.ui;

import android.view.View;

public interface ChildViewProvider {
    View getView3();
}
