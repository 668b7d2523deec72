/*
 * Unchecked exception with no members, thrown by SearchSugChallengeTask when its cancelled flag is
 * set.
 */
package app.ui;

public final class TaskCancelledException extends RuntimeException {
}
