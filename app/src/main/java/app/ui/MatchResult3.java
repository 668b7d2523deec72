/*
 * Two-valued outcome of a match check: matched or not matched.
 */
package app.ui;

public enum MatchResult3 {
    MATCHED,
    NOT_MATCHED
}
