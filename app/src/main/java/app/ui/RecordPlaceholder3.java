/*
 * Declares an empty final class with no fields or methods.
 */
package app.ui;

final public class RecordPlaceholder3 {
}
