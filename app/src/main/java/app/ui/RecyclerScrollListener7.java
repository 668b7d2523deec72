/*
 * Receives RecyclerView scroll events with an extra int, which RecyclerScrollForwarder fills with
 * an item position.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerScrollListener7 {
    void onItemScrollStateChanged(RecyclerView recyclerView, int i, int i2);

    void onItemScrolled(RecyclerView recyclerView, int i, int i2);
}
