/*
 * Contract for a built card: gives its root view and a recycle hook.
 */
package app.ui;

import android.view.View;

public interface CardHolder3 {
    View getView();

    void recycle();
}
