/*
 * Data item that carries whether the panel should show and what triggered the change.
 */
package app.ui;

public final class PanelStateChangedEvent implements DataItem {
    public final boolean shouldShow;
    public final SkylightTrigger trigger;

    public PanelStateChangedEvent(boolean shouldShow, SkylightTrigger trigger) {
        this.shouldShow = shouldShow;
        this.trigger = trigger;
    }
}
