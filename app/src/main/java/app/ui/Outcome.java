/*
 * Abstract base with no members, extended by DoneOutcome, EmptyOutcome and ErrorOutcome.
 */
package app.ui;

public abstract class Outcome {
}
