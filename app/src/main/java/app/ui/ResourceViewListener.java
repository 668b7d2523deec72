/*
 * Callbacks from the resource list view for item clicks, refresh requests and view attachment.
 */
package app.ui;

import android.view.View;

public interface ResourceViewListener {
    void onItemClick(int i, View view);

    void onRefresh();

    void onViewAttached(View view);
}
