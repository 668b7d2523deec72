/*
 * Owns one BillboardStateStore, created together with the holder.
 */
package app.ui;

public final class BillboardStateHolder {
    public final BillboardStateStore store = new BillboardStateStore();
}
