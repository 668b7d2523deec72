/*
 * Owns one BillboardStateStoreUs, created together with the holder.
 */
package app.ui;

public final class BillboardStateHolderUs {
    public final BillboardStateStoreUs store = new BillboardStateStoreUs();
}
