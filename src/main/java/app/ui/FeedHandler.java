/*
 * One step of a feed chain. ParallelFeedProcessor groups handlers by whether getType returns 0.
 */
package app.ui;

import org.json.JSONException;

public interface FeedHandler<MODEL> {
    int getType();

    void process(FillContext<MODEL> chain) throws JSONException;

    String getTag();
}
