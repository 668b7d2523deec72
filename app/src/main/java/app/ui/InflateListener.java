package app.ui;

import android.view.View;
import android.view.ViewGroup;

/**
 * Listener type accepted by {@link ExperimentViewStub#setOnInflateListener}: told of a view that an
 * inflater made off the main thread, with its layout and parent.
 */
public interface InflateListener {
    void onInflateFinished(View view, int resId, ViewGroup parent);
}
