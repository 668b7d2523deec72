/*
 * Contract for a guide list component that observes lifecycle events, is shown, hidden and
 * detached by its host, and binds a RecyclerView.
 */
package app.ui;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

public interface GuideListView extends LifecycleEventObserver {

    void onHide();

    void onShow();

    void onDetach();

    void attachRecyclerView(
            RecyclerView recyclerView
    );

    void setOnRefreshCallback(
            LoadState3<Unit> listener
    );
}
