/*
 * A final class with no fields or methods, so it carries no data.
 */
package app.ui;

public final class EmptyModelA {
}
