/*
 * Empty final class with no fields or methods, so it carries no behavior.
 */
package app.ui;

public final class StubClassF {}
