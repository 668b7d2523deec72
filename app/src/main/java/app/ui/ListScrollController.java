/*
 * Contract to attach a RecyclerView, then start or stop controlling it.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public interface ListScrollController {
    void attach(RecyclerView recyclerView);

    void start();

    void stop();
}
