/*
 * Abstract base type for the singleton form statuses, such as IdleState20, LoadingState28,
 * ReadyState4, SubmittingState and ErrorState13.
 */
package app.ui;

public abstract class PcsFormState {
}
