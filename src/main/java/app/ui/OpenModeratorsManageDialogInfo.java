/*
 * Value holder for an entry source, an apply position and an applying-guide flag. Equality,
 * hashing and toString all cover the three fields.
 */
package app.ui;

public final class OpenModeratorsManageDialogInfo {
    /**
     * Unlike the other two fields this one is not final; reassigning it after construction changes
     * equals and hashCode results.
     */
    public EmptyMaskAction source;

    public final int applyPosition;

    public final boolean applyingGuide;

    public OpenModeratorsManageDialogInfo() {
        // Mask 7 sets bits 1 and 2, so both defaults apply: source null and applyPosition -1, with
        // applyingGuide false.
        this(null, 0, 7);
    }

    public OpenModeratorsManageDialogInfo(EmptyMaskAction enterFrom, int applyPosition, int i) {
        // Bit 1 replaces enterFrom with null and bit 2 replaces applyPosition with -1; e.g. mask 2
        // keeps the source but uses -1. This path always sets applyingGuide to false.
        this((i & 1) != 0 ? null : enterFrom, (i & 2) != 0 ? -1 : applyPosition, false);
    }

    public OpenModeratorsManageDialogInfo(EmptyMaskAction enterFrom, int applyPosition, boolean applyingGuide) {
        this.source = enterFrom;
        this.applyPosition = applyPosition;
        this.applyingGuide = applyingGuide;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenModeratorsManageDialogInfo)) {
            return false;
        }
        OpenModeratorsManageDialogInfo that = (OpenModeratorsManageDialogInfo) obj;
        // Sources are compared by reference with !=, not by equals.
        if (this.source != that.source) {
            return false;
        }
        if (this.applyPosition != that.applyPosition) {
            return false;
        }
        return this.applyingGuide == that.applyingGuide;
    }

    @Override
    public final int hashCode() {
        EmptyMaskAction enterFrom = this.source;
        return ((((enterFrom == null ? 0 : enterFrom.hashCode()) * 31) + this.applyPosition) * 31) + ViewUtils.hashBoolean(this.applyingGuide);
    }

    @Override
    public final String toString() {
        StringBuilder append = StringBuilderUtils.newBuilder().append("OpenMultiGuestModeratorsManageDialogInfo(source=");
        append.append(this.source);
        append.append(", applyPosition=");
        append.append(this.applyPosition);
        append.append(", applyingGuide=");
        append.append(this.applyingGuide);
        append.append(')');
        return StringBuilderUtils.build(append);
    }
}
