/*
 * Result callback that completes the emitter successfully with a ShareInfoWithType of empty
 * strings.
 */
package app.ui;

public final class BlankShareEmitterD<T> implements ResultCallback {
    public static final BlankShareEmitterD INSTANCE = new BlankShareEmitterD<>();

    @Override
    public final void onResult(CallbackResult emitter) {
        emitter.onSuccess(new ShareInfoWithType("", "", ""));
    }
}
