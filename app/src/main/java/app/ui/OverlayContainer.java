/*
 * Supplies the ViewGroup that serves as an overlay container.
 */
package app.ui;

import android.view.ViewGroup;

public interface OverlayContainer {
    ViewGroup getContainer();
}
