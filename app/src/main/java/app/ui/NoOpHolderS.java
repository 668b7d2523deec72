/*
 * Empty final class with no fields or methods; it carries no behavior.
 */
package app.ui;

public final class NoOpHolderS {
}
