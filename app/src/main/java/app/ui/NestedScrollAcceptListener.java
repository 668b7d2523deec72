/*
 * Callback notified when a nested scroll is accepted, given child, target and axes.
 */
package app.ui;

import android.view.View;

public interface NestedScrollAcceptListener {
    void onNestedScrollAccepted(View view, View view2, int i2);
}
