/*
 * A shared single instance that marks a pre-check in which no blocking condition was found.
 */
package app.ui;

public final class CoHostPassResult extends CoHostPreCheckResult {
	public static final CoHostPassResult INSTANCE = new CoHostPassResult();
}
