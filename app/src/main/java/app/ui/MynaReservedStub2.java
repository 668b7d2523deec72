/*
 * Empty final class declaring no fields or methods of its own.
 */
package app.ui;

public final class MynaReservedStub2 { }
