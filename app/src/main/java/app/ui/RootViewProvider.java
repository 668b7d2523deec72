/*
 * A single-method contract for any object that can return its root View.
 */
package app.ui;

import android.view.View;

public interface RootViewProvider {

    View getRoot();
}
