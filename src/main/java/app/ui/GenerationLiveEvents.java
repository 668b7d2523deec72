/*
 * Exposes cancel and retry events, each carrying no data beyond Unit.
 */
package app.ui;

import com.bytedance.als.LiveEvent;

import kotlin.Unit;

public interface GenerationLiveEvents extends ChatBase {
    LiveEvent<Unit> getCancelEvent();
    LiveEvent<Unit> getRetryEvent();
}
