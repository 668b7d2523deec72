/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package app.ui;

final public class EmptyTaskStub {
}
