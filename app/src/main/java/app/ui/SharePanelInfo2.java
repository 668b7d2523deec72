/*
 * Immutable value holding one share-panel height. Equality, hashing and text output all depend on
 * that single int.
 */
package app.ui;

public final class SharePanelInfo2 {
    public final int sharePanelHeight;

    public SharePanelInfo2(int sharePanelHeight) {
        this.sharePanelHeight = sharePanelHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SharePanelInfo2)) {
            return false;
        }
        return this.sharePanelHeight == ((SharePanelInfo2) obj).sharePanelHeight;
    }

    @Override
    public final int hashCode() {
        // The height itself is the hash, which stays consistent with equals because equals
        // compares only this field.
        return this.sharePanelHeight;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        // For example, a height of 120 prints as SharePanelInfo(sharePanelHeight=120).
        builder.append("SharePanelInfo(sharePanelHeight=");
        builder.append(this.sharePanelHeight);
        builder.append(')');
        return StringBuilderUtils.build(builder);
    }

}
