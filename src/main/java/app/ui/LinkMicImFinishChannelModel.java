/*
 * Immutable pair of an interruptedByCoHost flag and a LinkArchType, compared and hashed field by
 * field.
 */
package app.ui;

public final class LinkMicImFinishChannelModel {
    public final boolean interruptedByCoHost;
    public final LinkArchType archType;

    public LinkMicImFinishChannelModel(boolean interruptedByCoHost, LinkArchType archType) {
        this.interruptedByCoHost = interruptedByCoHost;
        this.archType = archType;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof LinkMicImFinishChannelModel)) return false;
        LinkMicImFinishChannelModel other = (LinkMicImFinishChannelModel) object;
        if (interruptedByCoHost != other.interruptedByCoHost) return false;
        // archType is compared by reference with !=.
        if (archType != other.archType) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Maps the flag to 1 or 0 directly instead of using ViewUtils5.hashBoolean; then result =
        // 31 * flag + archType hash, e.g. 31 + h when interrupted.
        int result = interruptedByCoHost ? 1 : 0;
        // archType.hashCode() throws NullPointerException on a null archType, so hashing needs a
        // non-null value.
        result = 31 * result + archType.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("LinkMicImFinishChannelModel(interruptedByCoHost=").append(interruptedByCoHost).append(", archType=").append(archType).append(')'));
    }
}
