/*
 * Implements the empty EventSink8 interface and declares no members of its own.
 */
package app.ui;

public final class ReadyCallbackAdapter implements EventSink8 {}
