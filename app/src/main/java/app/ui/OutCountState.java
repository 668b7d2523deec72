/*
 * A tab event named "out_count", stamped with the creation time.
 */
package app.ui;

public final class OutCountState extends TabEvent {
    public OutCountState() {
        super("out_count");
    }
}
