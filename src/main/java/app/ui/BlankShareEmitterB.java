/*
 * Result callback that succeeds with a ShareInfoWithType made of three empty strings on each call.
 */
package app.ui;

public final class BlankShareEmitterB<T> implements ResultCallback {
    public static final BlankShareEmitterB INSTANCE = new BlankShareEmitterB<>();

    @Override
    public final void onResult(CallbackResult emitter) {
        emitter.onSuccess(new ShareInfoWithType("", "", ""));
    }
}
