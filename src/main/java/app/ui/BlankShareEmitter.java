/*
 * Result callback that succeeds on its emitter with a ShareInfoWithType built from three empty
 * strings.
 */
package app.ui;

public final class BlankShareEmitter<T> implements ResultCallback {
    public static final BlankShareEmitter INSTANCE = new BlankShareEmitter<>();

    @Override
    public final void onResult(CallbackResult emitter) {
        emitter.onSuccess(new ShareInfoWithType("", "", ""));
    }
}
