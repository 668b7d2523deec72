/*
 * Result callback that emits a ShareInfoWithType of the stored URL, the package's title and the
 * event type; the title is read when onResult runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.lemon.share.Lemon8SharePackage;

public final class Lemon8ShareEmitter<T> implements ResultCallback {
    public final String url;
    public final Lemon8SharePackage lemon8Package;
    public final String eventType;

    public Lemon8ShareEmitter(String str, Lemon8SharePackage lemon8Package, String str2) {
        this.url = str;
        this.lemon8Package = lemon8Package;
        this.eventType = str2;
    }

    @Override
    public final void onResult(CallbackResult emitter) {
        emitter.onSuccess(new ShareInfoWithType(url, lemon8Package.title, eventType));
    }
}
