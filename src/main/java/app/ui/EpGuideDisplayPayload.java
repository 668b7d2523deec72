/*
 * Immutable payload pairing an AiEventType with a showImmediately flag that the only constructor
 * always sets to true.
 */
package app.ui;

public final class EpGuideDisplayPayload {
    public final AiEventType type;
    public final boolean showImmediately;

    public EpGuideDisplayPayload(AiEventType type) {
        this.type = type;
        this.showImmediately = true;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof EpGuideDisplayPayload)) return false;
        EpGuideDisplayPayload other = (EpGuideDisplayPayload) object;
        // Compares type by reference with !=, not equals.
        if (type != other.type) return false;
        if (showImmediately != other.showImmediately) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls type.hashCode() directly, so a payload built with a null type throws
        // NullPointerException when hashed, although equals accepts it.
        int result = type.hashCode();
        result = 31 * result + ViewUtils5.hashBoolean(showImmediately);
        return result;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("EpGuideDisplayPayload(type=").append(type).append(", showImmediately=").append(showImmediately).append(')'));
    }
}
