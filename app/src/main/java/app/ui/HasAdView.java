/*
 * Exposes the view that holds an ad, for components needing it.
 */
package app.ui;

import android.view.View;

public interface HasAdView {
    View getAdView();
}
