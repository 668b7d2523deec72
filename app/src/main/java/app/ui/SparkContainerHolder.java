/*
 * Contract for an object that creates, prepares and detaches a view, and exposes the ViewGroup
 * that contains it.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface SparkContainerHolder {
    void detachView();

    View createView(Context context);

    void prepare();

    ViewGroup getViewContainer();
}
