/*
 * Inflates a layout without a parent and appends the view to a list for its layout id, so one id
 * can hold several spare views. Every read and write of the shared map happens under the map's own
 * monitor, and clearViewCache drops the whole list for an id.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inflates layouts ahead of their use and keeps the views by layout id.
 */
public final class ViewPreloader {
    public static final Map<Integer, List<View>> cache = new HashMap<>();

    public static void preload(int layoutId, Context context) {
        // Inflation runs outside the lock, so other threads wait only for the short list update.
        View view = LayoutInflater.from(context).inflate(layoutId, null, false);
        synchronized (cache) {
            List<View> views = cache.get(layoutId);
            if (views == null) {
                views = new ArrayList<>();
                cache.put(layoutId, views);
            }
            views.add(view);
        }
    }

    public static void clearViewCache(int layoutId) {
        synchronized (cache) {
            cache.remove(layoutId);
        }
    }
}
