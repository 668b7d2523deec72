/*
 * Contract for queuing one inflate request from an integer, a context and a preload item.
 */
package app.ui;

import android.content.Context;

public interface InflateScheduler {
    void scheduleInflate(int i, Context context, PreloadItem6 preloadItem);
}
