/*
 * AiSummaryIntent with no fields of its own. All instances are equal, and the hash and string
 * forms use the fixed values isImage=false and entrance=0.
 */
package app.ui;

public final class OpenPanelFromCapsule extends AiSummaryIntent {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenPanelFromCapsule)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return HashUtils.hashBoolean(false) * 31;
    }

    @Override
    public final String toString() {
        return "OpenPanelFromCapsule(isImage=" + false + ", entrance=" + 0 + ')';
    }
}
