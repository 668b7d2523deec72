/*
 * Pairs an Activity with its KitView; both public fields are final and are set once, in the
 * constructor.
 */
package app.ui;

import android.app.Activity;

public final class KitInstance {
    public final Activity activity;
    public final KitView kitView;

    public KitInstance(Activity activity, KitView kitView) {
        this.activity = activity;
        this.kitView = kitView;
    }
}
