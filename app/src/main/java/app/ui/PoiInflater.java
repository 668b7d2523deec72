/*
 * Contract for inflater strategies: one method preloads views ahead of use by layout key or id,
 * and the other inflates a layout on demand into an optional parent.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public interface PoiInflater {
    void preloadViews(Context context, Integer layoutId, String layoutKey, int layoutCount, int preRenderCount, LifecycleOwner lifecycleOwner);

	View inflateView(Context context, int layoutId, ViewGroup parent, boolean attachToRoot);
}
