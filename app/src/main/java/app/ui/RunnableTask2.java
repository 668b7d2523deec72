/*
 * Abstract base for tasks run as plain Runnables; it declares no members.
 */
package app.ui;

public abstract class RunnableTask2 implements Runnable {
}
