/*
 * Immutable int wrapper with value equality, whose hashCode is the wrapped value itself.
 */
package app.ui;

public final class DramaTabConfig {

    /**
     * DEFAULT is a plain int 0, not a DramaTabConfig instance, so it compares against the value
     * field.
     */
    public static final int DEFAULT = 0;

    public final int value;

    @Override
    public final String toString() {
        int i = this.value;
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                .append("DramaTabConfig(value=")
                .append(i)
                .append(')'));
    }

    public DramaTabConfig(int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = this.value;
        // instanceof also returns false for null, so no separate null check is needed.
        return (obj instanceof DramaTabConfig) && i == ((DramaTabConfig) obj).value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
