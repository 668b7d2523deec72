package app.ui;

/**
 * Declares an empty final class with no members beyond the implicit constructor.
 */
public final class EmptyHolder122 {

}
