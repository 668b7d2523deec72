/*
 * Immutable pair of an operation type and a scene. Equality, hash and text are all built from both
 * fields, so two instances with the same pair compare equal and hash alike.
 */
package app.ui;

public final class GiftPanelChangeData {

    public final int optType;

    public final int scene;

    // The argument is not used; the default values are applied.
    public GiftPanelChangeData(int i) {
        this(0, -1);
    }

    public GiftPanelChangeData(int optType, int scene) {
        this.optType = optType;
        this.scene = scene;
    }

    /**
     * This goes through the int constructor, which ignores its argument, so the result is always
     * optType 0 and scene -1.
     */
    public GiftPanelChangeData() {
        this(0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GiftPanelChangeData)) {
            return false;
        }
        GiftPanelChangeData giftPanelChangeData = (GiftPanelChangeData) obj;
        return this.optType == giftPanelChangeData.optType && this.scene == giftPanelChangeData.scene;
    }

    @Override
    public int hashCode() {
        // For example, optType 2 and scene 5 give 2*31+5 = 67. Int overflow wraps silently.
        return (this.optType * 31) + this.scene;
    }

    @Override
    public String toString() {
        return "GiftPanelChangeData(optType=" + this.optType + ", scene=" + this.scene + ')';
    }
}
