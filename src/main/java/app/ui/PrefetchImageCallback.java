/*
 * Turns prefetch outcomes into a single map argument for a bridge Callback: code 0 with an empty
 * message on success, the failure code with a fixed message otherwise.
 */
package app.ui;

import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.JavaOnlyMap;

public final class PrefetchImageCallback implements PrefetchListener {
    public final Callback callback;

    public PrefetchImageCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(int code, Throwable error) {
        // The Throwable is dropped; only the code reaches the callback.
        this.invokeCallback(code, "prefetch image failed");
    }

    @Override
    public final void onSuccess(ImageRequest6 firstRequest, ImageRequest4 secondRequest, ImageContext imageContext) {
        this.invokeCallback(0, "");
    }

    /**
     * A null callback makes both outcomes no-ops; otherwise the map carries keys "code" and "msg".
     */
    public final void invokeCallback(int code, String message) {
        if(this.callback != null) {
            JavaOnlyMap result = new JavaOnlyMap();
            result.putInt("code", code);
            result.putString("msg", message);
            this.callback.invoke(new Object[]{result});
        }
    }
}
