/*
 * A footer list entry whose getSize reports the fixed view type 108. Equality compares view type
 * and position, and the hash uses position alone.
 */
package app.ui;

public final class DraftBoxFooter extends DraftItem {
    public int position;
    public final int viewType;

    public DraftBoxFooter() {
        this(0);
    }

    /**
     * The int argument is not read: every footer starts at position 0, with the base built from
     * (0, 7).
     */
    public DraftBoxFooter(int i) {
        super(0, 7);
        this.viewType = 108;
        this.position = 0;
    }

    @Override
    public final int getSize() {
        return this.viewType;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DraftBoxFooter)) {
            return false;
        }
        DraftBoxFooter draftBoxFooter = (DraftBoxFooter) other;
        return draftBoxFooter.viewType == this.viewType && draftBoxFooter.position == this.position;
    }

    @Override
    public final int hashCode() {
        // Position is mutable, so changing it while the footer sits in a hash-based collection
        // changes its hash.
        return this.position;
    }
}
