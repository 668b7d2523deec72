/*
 * Adapts a string result with a flag to ResultCallback88. True calls onSuccess with the string;
 * false calls onFailed and drops the string.
 */
package app.ui;

public final class ResultAdapter implements MaskCallback {
    public final ResultCallback88 callback;

    public ResultAdapter(ResultCallback88 resultCallback88) {
        this.callback = resultCallback88;
    }

    @Override
    public final void onResult(String str, boolean z) {
        if (z) {
            this.callback.onSuccess(str);
        } else {
            this.callback.onFailed();
        }
    }
}
