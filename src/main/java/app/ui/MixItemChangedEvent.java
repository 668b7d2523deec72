/*
 * MixEvent carrying a single changed MixSearchItem, fixed at construction.
 */
package app.ui;

public final class MixItemChangedEvent extends MixEvent {

    public final MixSearchItem item;

    public MixItemChangedEvent(MixSearchItem item) {
        this.item = item;
    }
}
