/*
 * Carries one rebindNickname flag as an immutable value, compared and hashed by that flag alone.
 */
package app.ui;

public final class ChangePayload2 {
    public final boolean rebindNickname;

    public ChangePayload2(boolean rebindNickname) {
        this.rebindNickname = rebindNickname;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ChangePayload2)) return false;
        ChangePayload2 other = (ChangePayload2) object;
        if (rebindNickname != other.rebindNickname) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Delegates to ViewUtils5.hashBoolean, so equal flags always hash alike.
        return ViewUtils5.hashBoolean(rebindNickname);
    }

    @Override
    public final String toString() {
        // The text form is labelled ChangePayload, without the 2, so log searches must use that
        // prefix.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ChangePayload(rebindNickname=").append(rebindNickname).append(')'));
    }
}
