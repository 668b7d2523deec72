/*
 * Declares an empty final class that holds no state and no methods.
 */
package app.ui;

public final class StubBottomBarF {}
