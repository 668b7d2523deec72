/*
 * Interface pairing a content view getter with a boolean canDismiss check.
 */
package app.ui;

import android.view.View;

public interface SheetContent {
    View getContentView();

    boolean canDismiss();
}
