/*
 * Data-free result state; callers can use the static instance instead of creating new ones.
 */
package app.ui;

public final class ResultEmpty extends ResultState9 {
    public static final ResultEmpty instance = new ResultEmpty();
}
