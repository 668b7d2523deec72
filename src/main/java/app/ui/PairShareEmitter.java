/*
 * Result callback that emits a ShareInfoWithType of its two strings, in constructor order, with
 * the integer 4 as the third argument.
 */
package app.ui;

public final class PairShareEmitter<T> implements ResultCallback {
    public final String fallbackValue;
    public final String key;

    public PairShareEmitter(String str, String str2) {
        this.fallbackValue = str;
        this.key = str2;
    }

    @Override
    public final void onResult(CallbackResult emitter) {
        emitter.onSuccess(new ShareInfoWithType(fallbackValue, key, 4));
    }
}
