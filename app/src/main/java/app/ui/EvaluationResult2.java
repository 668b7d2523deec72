/*
 * Empty result type: OldModelState implements it, and EvaluationService delivers it through a
 * continuation.
 */
package app.ui;

public interface EvaluationResult2 {
}
