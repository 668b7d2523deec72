package app.ui;

/**
 * The input that a task of the task runner is started with; each task's input extends it.
 */
public abstract class TaskInput {
}
