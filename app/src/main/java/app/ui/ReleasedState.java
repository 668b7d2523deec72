package app.ui;

/**
 * A tab event named "released", stamped with the creation time.
 */
public final class ReleasedState extends TabEvent {
    public ReleasedState() {
        super("released");
    }
}
