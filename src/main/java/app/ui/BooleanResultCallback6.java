/*
 * Callback that ignores success and failure, and only unboxes the boolean result, which throws on
 * null.
 */
package app.ui;

public final class BooleanResultCallback6 implements ResultCallback18 {
    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onFail() {
    }

    @Override
    public final void onBooleanResult(Boolean bool) {
        bool.booleanValue();
    }
}
