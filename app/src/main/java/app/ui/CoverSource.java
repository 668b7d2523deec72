package app.ui;

/**
 * Exposes an EventFlow, which BaseLoadingViewModel receives through its constructor.
 */
public interface CoverSource {
    EventFlow getEventFlow();
}
