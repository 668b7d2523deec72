/*
 * Creates the animation panel view for one resource category inside a given parent.
 */
package app.ui;

import android.view.ViewGroup;

public interface MultiPageViewFactory {
    VideoAnimPanel createView(ResourceCategory resourceCategory, ViewGroup viewGroup);
}
