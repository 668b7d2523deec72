/*
 * Builds an AuthClient from the context, looper, settings and connection callbacks; the extra obj
 * argument is not passed on.
 */
package app.ui;

import android.content.Context;
import android.os.Looper;

public final class AuthClientFactory extends ClientBuilder {
    @Override
    public final ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        return new AuthClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
