/*
 * Carries two immutable flags as one event value. Equality needs both flags to match, and the hash
 * folds both in, so the event can be compared or used as a key by value.
 */
package app.ui;

public final class CaptionPanelEvent {

    public final boolean cancel;

    public final boolean exist;

    public CaptionPanelEvent(boolean cancel, boolean exist) {
        this.cancel = cancel;
        this.exist = exist;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof CaptionPanelEvent) {
            CaptionPanelEvent cn = (CaptionPanelEvent) o;
            // Checks the first flag and returns early on a mismatch, so the second is only
            // compared when cancel agrees.
            if (this.cancel != cn.cancel) {
                return false;
            }
            return this.exist == cn.exist;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplying the first hash by 31 before adding the second ties each hash to its field's
        // position. Swapping the two fields here would change hash codes for mixed values.
        return (ViewUtils5.hashBoolean(this.cancel) * 31) + ViewUtils5.hashBoolean(this.exist);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("CaptionPanelEvent(cancel=").append(this.cancel).append(", exist=").append(this.exist).append(')'));
    }

}
