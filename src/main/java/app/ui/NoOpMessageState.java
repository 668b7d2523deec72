package app.ui;

/**
 * Shared {@link BaseParams} instance created with no values.
 */
public final class NoOpMessageState extends BaseParams {

    public static final NoOpMessageState INSTANCE = new NoOpMessageState();

    public NoOpMessageState() {
        // All three values are null, and 7 is passed through to BaseParams unchanged.
        super(null, null, null, 7);
    }
}
