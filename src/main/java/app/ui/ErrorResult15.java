/*
 * Passes its arguments on to ApiException7 reordered as (str2, i, str).
 */
package app.ui;

public final class ErrorResult15 extends ApiException7 {
    public ErrorResult15(int i, String str, String str2) {
        super(str2, i, str);
    }
}
