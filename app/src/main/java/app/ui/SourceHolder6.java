/*
 * Mutable holder for a single BillingLocation.
 */
package app.ui;

public final class SourceHolder6 {
    public BillingLocation source;
}
