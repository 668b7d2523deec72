/*
 * Declares a final class with no members that cannot be subclassed.
 */
package app.ui;

public final class RulerStub {}
