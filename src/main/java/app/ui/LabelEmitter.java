/*
 * Result callback that emits the string given at construction as its success value.
 */
package app.ui;

public final class LabelEmitter<T> implements ResultCallback {
    public final String label;

    public LabelEmitter(String str) {
        this.label = str;
    }

    @Override
    public final void onResult(CallbackResult emitter) {
        emitter.onSuccess(label);
    }
}
