/*
 * Memory-event listener singleton that sets SmartCoverExtractor.extractionEnabled to true on every
 * event, whatever the event holds.
 */
package app.ui;

public final class ExtractionEnabler implements MemoryEventListener {

    public static final ExtractionEnabler instance = new ExtractionEnabler();

    public ExtractionEnabler() {
    }

    @Override
    public final void onEvent(MemoryEvent memoryEvent) {
        SmartCoverExtractor.extractionEnabled = true;
    }
}
