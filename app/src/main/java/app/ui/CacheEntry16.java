/*
 * Immutable pair of a cached value and the long timestamp stored with it.
 */
package app.ui;

public class CacheEntry16<PO> {
    public final PO value;
    public final long timestamp;

    public CacheEntry16(PO po, long j) {
        this.value = po;
        this.timestamp = j;
    }
}
