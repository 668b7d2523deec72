/*
 * Declares how a handler recognises a URL, resolves it, opens a Uri with extras, and decides
 * interception.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

public interface DeepLinkHandler {
    boolean canHandle(String url);
    String resolveUrl(Context context, String url);
    boolean open(Context context, Uri uri, Bundle bundle);
    Boolean shouldIntercept(Context context, String url);
}
