/*
 * MixEvent that bundles a position, a key and a MixSearchItem, all fixed at construction.
 */
package app.ui;

public final class MixDataEvent extends MixEvent {

    public final int position;

    public final String key;

    public final MixSearchItem data;

    public MixDataEvent(int position, String key, MixSearchItem data) {
        this.position = position;
        this.key = key;
        this.data = data;
    }
}
