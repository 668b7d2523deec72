/*
 * Callback interface receiving an inflated view, its layout resource and parent.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public interface InflateListener2 {
    void onInflateFinished(View view, int layoutResId, ViewGroup parent);

}
