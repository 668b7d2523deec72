/*
 * Keeps one shared FalseSupplier in INSTANCE for callers to reuse.
 */
package app.ui;

public final class FalseSupplierHolder {

    public static final FalseSupplier INSTANCE = new FalseSupplier();
}
