/*
 * Immutable holder for the resource URL reported by one preload result.
 */
package app.ui;

public final class GeckoResult {
    public final String resourceUrl;

    public GeckoResult(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }
}
