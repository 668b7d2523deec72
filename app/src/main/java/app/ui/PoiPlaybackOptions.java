/*
 * An immutable pair of a priority and a selection event. The shorter constructors chain into the
 * full one, so omitted values default to a priority of -1 and ChipUnselectEvent.INSTANCE.
 */
package app.ui;

public final class PoiPlaybackOptions {
    public final ChipSelectionEvent selectEvent;
    public final int priority;

    public PoiPlaybackOptions() {
        this(-1);
    }

    public PoiPlaybackOptions(int priority) {
        this(priority, ChipUnselectEvent.INSTANCE);
    }

    public PoiPlaybackOptions(int priority, ChipSelectionEvent chipSelectionEvent) {
        this.priority = priority;
        this.selectEvent = chipSelectionEvent;
    }
}
