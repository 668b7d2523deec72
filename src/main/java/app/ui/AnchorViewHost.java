/*
 * Card module contract for a host that owns an anchor container, rebinds its player and handles
 * click actions.
 */
package app.ui;

import android.view.ViewGroup;

public interface AnchorViewHost extends CardModule, BrandSafetyHost {
    void rebindPlayer();

    ViewGroup getContainer();

    void onClick(String action);
}
