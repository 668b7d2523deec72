/*
 * Immutable config holding one useComboGetByUser switch; the no-argument constructor leaves it
 * off, and equality and hash depend on that switch only.
 */
package app.ui;

public final class ComboGetByUserConfig {
    public final boolean useComboGetByUser;

    public ComboGetByUserConfig() {
        // Default is false, so callers must opt in by passing true.
        this(false);
    }

    public ComboGetByUserConfig(boolean useComboGetByUser) {
        this.useComboGetByUser = useComboGetByUser;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof ComboGetByUserConfig)) return false;
        ComboGetByUserConfig other = (ComboGetByUserConfig) object;
        if (useComboGetByUser != other.useComboGetByUser) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same hashBoolean helper as the other flag-only types here, keeping equal
        // configs hashing alike.
        return ViewUtils5.hashBoolean(useComboGetByUser);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ComboGetByUserConfig(useComboGetByUser=").append(useComboGetByUser).append(')'));
    }
}
