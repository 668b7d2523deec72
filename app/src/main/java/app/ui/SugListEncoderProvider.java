/*
 * Lazily creates the shared SugListEncoder and returns that same instance on every later call,
 * with creation guarded by this provider's lock.
 */
package app.ui;

public final class SugListEncoderProvider {
    public final synchronized SugListEncoder get() {
        if (SugListEncoder.cached == null) {
            SugListEncoder.cached = new SugListEncoder();
        }
        final SugListEncoder result = SugListEncoder.cached;
        return result != null ? result : new SugListEncoder();
    }
}
