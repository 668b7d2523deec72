/*
 * Declares the final class MCVendorManagerImpl, which has no fields or methods.
 */
package app.ui;

public final class MCVendorManagerImpl {
}
