/*
 * Parses a delivered config stream into the BCM config and then flags the parser as ready.
 */
package app.ui;

import java.io.InputStream;

public final class BcmConfigStreamListener implements ConfigStreamCallback {
    @Override // app.ui.ConfigStreamCallback
    public final void onStream(InputStream is, String version) {
        if (is != null) {
            try {
                BcmConfigParser.parseStream(is);
            } catch (Exception e) {
                BcmErrorReporter.reportError(4003, "convert json or parse model failed", null, null, null, null, null, e, null, 1532);
            }
        }
        // Set after every call, even when the stream is null or parsing failed (reported as error
        // 4003).
        BcmConfigParser.ready = true;
    }
}
