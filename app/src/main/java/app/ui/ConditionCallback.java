/*
 * Callback through which a play condition reports whether it matched.
 */
package app.ui;

public interface ConditionCallback {
    void onResult(boolean matched);
}
