package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds one view of a layout in code, for the given parent and its layout params.
 */
public interface ViewFactory {
    View createView(Context context, ViewGroup parent, ViewGroup.LayoutParams layoutParams);
}
