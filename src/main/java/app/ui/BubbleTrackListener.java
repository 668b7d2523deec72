/*
 * Callbacks for a bubble tooltip being shown, hidden or clicked, for named bubble events with JSON
 * extras, and for lifecycle events.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import org.json.JSONObject;

public interface BubbleTrackListener {
    void onBubbleShow(BubbleTip2 bubble, String title);

    void onBubbleHide(BubbleTip2 bubble, String title);

    void onLifecycleEvent(Lifecycle.Event event);

    void onBubbleEvent(String eventName, BubbleTip2 bubble, JSONObject extras);

    void onBubbleClick(BubbleTip2 bubble, String title);
}
