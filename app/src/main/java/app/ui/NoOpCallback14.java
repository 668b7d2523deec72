/*
 * Disposable3 whose dispose does nothing; FcpComponentRepository passes one into its cache
 * configuration.
 */
package app.ui;

public final class NoOpCallback14 implements Disposable3 {

    @Override
    public final void dispose() {
        // No-op implementation
    }
}
