/*
 * Implements ListenerCallback while declaring no members of its own.
 */
package app.ui;

public final class NoopListener4 implements ListenerCallback { }
