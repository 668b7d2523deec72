/*
 * Declares an empty final class that holds no state and defines no behavior of its own.
 */
package app.ui;

public final class RecordPlaceholder2 {
}
