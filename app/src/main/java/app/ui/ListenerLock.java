/*
 * Declares an empty final class whose instances carry no state and no behavior.
 */
package app.ui;

public final class ListenerLock {}
