package app.ui;

/**
 * Declares no members and only tags the types that implement it.
 */
public interface MarkerInterface {
}
