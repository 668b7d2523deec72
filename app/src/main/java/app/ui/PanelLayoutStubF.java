/*
 * Empty final class declaring no fields, constructors or methods of its own.
 */
package app.ui;

public final class PanelLayoutStubF {
}
