/*
 * Result callback that emits the held share package's url as its success value, reading the field
 * when onResult runs rather than at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.lemon.share.Lemon8SharePackage;

public final class Lemon8UrlEmitter<T> implements ResultCallback {
    public final Lemon8SharePackage lemon8Package;

    public Lemon8UrlEmitter(Lemon8SharePackage lemon8Package) {
        this.lemon8Package = lemon8Package;
    }

    @Override
    public final void onResult(CallbackResult emitter) {
        emitter.onSuccess(lemon8Package.url);
    }
}
