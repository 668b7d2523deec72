package app.ui;

/**
 * Empty marker class
 */
public final class EmptyMarkerB {
}
