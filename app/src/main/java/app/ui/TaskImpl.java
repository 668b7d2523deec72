/*
 * Declares a final subclass of TaskBase with no members, constructed in TaskHolder4's static
 * initializer.
 */
package app.ui;

public final class TaskImpl extends TaskBase {
}
