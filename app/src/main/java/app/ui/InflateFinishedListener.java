/*
 * Callback receiving the inflated view, its layout resource id and the parent group.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public interface InflateFinishedListener {
    void onInflateFinished(View view, int i, ViewGroup viewGroup);
}
