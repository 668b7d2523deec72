/*
 * Contract for ContainerPresenter: attach builds and installs the container, scheduleRefresh posts
 * delayed work on its parent, and setListener stores an item click listener.
 */
package app.ui;

import callbacks.ItemClickListener;

public interface ContainerPresenterApi {
    void attach();

    void scheduleRefresh();

    void setListener(ItemClickListener itemClickListener);
}
