/*
 * Declares an empty interface that ReadyCallbackAdapter implements; it adds no methods.
 */
package app.ui;

public interface EventSink8 {}
