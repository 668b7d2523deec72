/*
 * Suspend-style service that evaluates a string and resumes the given continuation with an
 * EvaluationResult2.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public interface EvaluationService extends ComponentMarker {
    Object evaluate(String str, Continuation<? super EvaluationResult2> continuation);
}
