/*
 * Data-free result state reached through its static instance, so one shared object can stand for
 * it.
 */
package app.ui;

public final class ResultLoading extends ResultState9 {
    public static final ResultLoading instance = new ResultLoading();
}
