/*
 * Declares an empty, non-final class with no fields or methods; TaskImpl extends it.
 */
package app.ui;

public class TaskBase {
}
