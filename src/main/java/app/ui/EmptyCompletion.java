/*
 * Completion listener whose onComplete does nothing, for callers that need no completion action.
 */
package app.ui;

public final class EmptyCompletion implements CompletionListener {
	@Override
	public void onComplete() {}
}
