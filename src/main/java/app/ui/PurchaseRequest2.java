/*
 * Purchase request that stores an integer purchase type on top of the source and string passed to
 * its parent.
 */
package app.ui;

public final class PurchaseRequest2 extends SuperFanEntryInfo {
    public final int purchaseType;

    public PurchaseRequest2(int i, SuperFanSource superFanSource, String str) {
        super(superFanSource, str);
        this.purchaseType = i;
    }
}
