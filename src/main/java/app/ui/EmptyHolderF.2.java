package app.ui;

/**
 * Holds nothing, so it can be neither configured nor subclassed.
 */
public final class EmptyHolderF {
}
