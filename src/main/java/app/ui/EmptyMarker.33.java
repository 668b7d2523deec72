package app.ui;

/**
 * Has no members; only the type itself carries meaning.
 */
public final class EmptyMarker {
}
