package app.ui;

import com.bytedance.als.LiveEvent;

import kotlin.Unit;

/**
 * Exposes only a cancel signal with a Unit payload.
 */
public interface LoadingEventsProvider extends ChatBase {
    LiveEvent<Unit> getCancelEvent();
}
