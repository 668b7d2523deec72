/*
 * Mutable result of a KYC check: an error, and whether the result came from cache.
 */
package app.ui;

public final class KycCheckResult {
    public Throwable error;
    public boolean fromCache;
}
