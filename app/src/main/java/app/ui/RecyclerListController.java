/*
 * Drives a list bound to a RecyclerView and receives attach and readiness notifications.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerListController {
    void onAttach();

    void onReadyChanged(boolean ready);

    void setupWithRecyclerView(RecyclerView recyclerView);
}
