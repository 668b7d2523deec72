/*
 * Deep link handler that declines every link. It can handle no scheme and handles none. It
 * resolves every input to an empty string and reports nothing as handled.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

public final class NoOpSchemeHandler implements DeepLinkHandler {
    @Override
    public final boolean canHandle(String str) {
        return false;
    }

    @Override
    public final boolean handle(Context context, Uri uri, Bundle bundle) {
        return false;
    }

    @Override
    public final String resolve(Context context, String str) {
        return "";
    }

    @Override
    public final Boolean isHandled(Context context, String str) {
        // Boxed FALSE rather than null, so callers can unbox it without a NullPointerException.
        return Boolean.FALSE;
    }
}
