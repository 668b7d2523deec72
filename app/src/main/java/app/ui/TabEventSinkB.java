/*
 * Extends ComponentMarker only and adds no methods or constants of its own.
 */
package app.ui;

public interface TabEventSinkB extends ComponentMarker {}
