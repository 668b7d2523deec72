/*
 * Holds a single view id, generated once when the class initializes.
 */
package app.ui;

import android.view.View;

public final class GroupKeyD {
    public static final int viewId = View.generateViewId();
}
