/*
 * Empty checked exception type for history search, with no fields or constructors of its own.
 */
package app.ui;

public final class HistorySearchException extends Exception {
}
