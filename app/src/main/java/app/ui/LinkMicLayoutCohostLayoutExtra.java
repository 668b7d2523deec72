/*
 * Value-style class whose equality, hash and text form ignore instance state. Any instance equals
 * any other, hashCode is one fixed value built from ViewUtils5.hashLong(0L), and toString prints
 * zero for each of three labelled fields.
 */
package app.ui;

public final class LinkMicLayoutCohostLayoutExtra {
    public LinkMicLayoutCohostLayoutExtra() {
        throw null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkMicLayoutCohostLayoutExtra)) {
            return false;
        }
        LinkMicLayoutCohostLayoutExtra linkMicLayoutCohostLayoutExtra = (LinkMicLayoutCohostLayoutExtra) obj;
        linkMicLayoutCohostLayoutExtra.getClass();
        return true;
    }

    public final int hashCode() {
        int hash = ViewUtils5.hashLong(0L);
        // Folds the same hash three times with the 31 multiplier, which gives one constant for
        // every instance.
        return ((hash * 31) + hash) * 31 + hash;
    }

    public final String toString() {
        StringBuilder sb = StringBuilderPool.acquire();
        sb.append("LinkMicLayoutCohostLayoutExtra(isZoomLayout=");
        sb.append(0L);
        sb.append(", offsetY=");
        sb.append(0L);
        sb.append(", scene=");
        sb.append(0L);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }
}
