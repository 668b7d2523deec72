/*
 * Hands out the response's data stream at most once. The first takeStream call marks the source
 * consumed and returns getData; later calls return null, and isAvailable then reports false.
 */
package app.ui;

import java.io.InputStream;

/** One-time stream wrapper. */
public final class OneShotStream extends ForestInputSource {
    public final ResourceResponse4 response;
    public volatile boolean consumed;

    public OneShotStream(ResourceResponse4 response) {
        super();
        this.response = response;
    }

    @Override
    public boolean isAvailable() {
        return !this.consumed;
    }

    @Override
    public InputStream takeStream() {
        if (this.consumed) {
            return null;
        }
        // The flag is set before the data is read, so the source stays consumed even if getData
        // throws.
        this.consumed = true;
        return this.response.getData();
    }
}
