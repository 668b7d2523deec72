/*
 * Empty final class with no fields or methods; it carries no state.
 */
package app.ui;

public final class PlaybookEventHolder {
}
