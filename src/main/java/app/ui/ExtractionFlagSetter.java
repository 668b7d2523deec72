/*
 * Memory-event listener singleton that sets CoverExtractor2.coverInProgress to true on every
 * event, ignoring the event's contents.
 */
package app.ui;

public final class ExtractionFlagSetter implements MemoryEventListener {

    public static final ExtractionFlagSetter instance = new ExtractionFlagSetter();

    public ExtractionFlagSetter() {
    }

    @Override
    public final void onEvent(MemoryEvent memoryEvent) {
        CoverExtractor2.coverInProgress = true;
    }
}
