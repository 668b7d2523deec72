/*
 * Ways a value can match: BELONG, EXACT, or a regular expression.
 */
package app.ui;

public enum MatchMode {
    BELONG,
    EXACT,
    REGEXP;

    private MatchMode() {}
}
