/*
 * Immutable footer status holding only a footer type, with identity-based equality, a hash taken
 * from the type and a text form.
 */
package app.ui;

public final class PostModeFooterTypeStatus {
    public final FooterType2 type;

    public PostModeFooterTypeStatus(FooterType2 type) {
        this.type = type;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PostModeFooterTypeStatus)) return false;
        PostModeFooterTypeStatus other = (PostModeFooterTypeStatus) obj;
        if (this.type != other.type) return false;
        return true;
    }

    public int hashCode() {
        // type must be non-null, because its hashCode is called without a check.
        return type.hashCode();
    }

    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PostModeFullPageFooterStatus(type=").append(type).append(')'));
    }
}
