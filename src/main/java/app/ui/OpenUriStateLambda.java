/*
 * State reducer that copies a OneStopViewState with a fresh OneShot holding an OpenUriAction for
 * the captured uri; OneStopActionHandler later consumes it and hands the uri to the action handler
 * service.
 */
package app.ui;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

public final class OpenUriStateLambda extends ArityLambda implements Function1 {
    public final Uri uri;

    public OpenUriStateLambda(Uri uri) {
        super(1);
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object state) {
        return OneStopViewState.copy((OneStopViewState) state, null, false, false, false, null, false, new OneShot<>(new OpenUriAction(this.uri)), null, 191);
    }
}
