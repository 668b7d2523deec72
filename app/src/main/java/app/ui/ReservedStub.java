/*
 * Empty final class with no members or behavior of its own.
 */
package app.ui;

public final class ReservedStub {}
