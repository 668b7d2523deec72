/*
 * Asks the system media scanner to index one file by broadcasting ACTION_MEDIA_SCANNER_SCAN_FILE
 * with a file Uri built from the path. The broadcast is skipped when the sandbox service says this
 * intent must be intercepted.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class MediaScanner {
    public static final MediaScanner INSTANCE;

    static {
        MediaScanner mediaScanner = new MediaScanner();
        INSTANCE = mediaScanner;
    }

    public static final void scanFile(final Context context, String path) {
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(new LocalFile(path)));
        if (!SandboxHelper.getSandboxService().needInterceptBySandbox(intent, 1207966465)) {
            TextUtils6.sendBroadcast(context, intent, new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkj9dPSVF/XyG/+XDE6AP/+kVu8p3XEhkvbcqKfNVwCFM", null));
        }
    }
}
