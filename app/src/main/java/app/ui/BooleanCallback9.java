/*
 * Single-method callback that hands a yes-or-no outcome back to its caller.
 */
package app.ui;

public interface BooleanCallback9 {
    void onResult(boolean z);
}
