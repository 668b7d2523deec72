package app.ui;

/**
 * ModelTag with no data, exposed as one shared INSTANCE.
 */
public final class EmptyModel implements ModelTag {
    public static final EmptyModel INSTANCE = new EmptyModel();
}
