/*
 * Immutable configuration of a seek count and a filter-feature switch, with value equality over
 * both fields.
 */
package app.ui;

public final class IconSeekConfig {
    public final boolean enableFilterFeature;
    public final int seekCount;

    /**
     * The no-argument form hands a seek count of 5 and the filter feature off to the two-argument
     * constructor.
     */
    public IconSeekConfig() {
        this(5, false);
    }

    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        // The printed label is AmeGenIconSeekConfig, not this class's own name, so logged output
        // carries that name.
        newBuilder.append("AmeGenIconSeekConfig(seekCount=");
        newBuilder.append(this.seekCount);
        newBuilder.append(", enableFilterFeature=");
        newBuilder.append(this.enableFilterFeature);
        newBuilder.append(')');
        return StringBuilderUtils.toStringAndRelease(newBuilder);
    }

    public final int hashCode() {
        // seekCount is multiplied by 31 before the flag's hash is added, which covers the same two
        // fields that equals compares.
        return (this.seekCount * 31) + ViewUtils5.hashBoolean(this.enableFilterFeature);
    }

    public IconSeekConfig(int seekCount, boolean enableFilterFeature) {
        this.seekCount = seekCount;
        this.enableFilterFeature = enableFilterFeature;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IconSeekConfig)) {
            return false;
        }
        IconSeekConfig iconSeekConfig = (IconSeekConfig) obj;
        if (this.seekCount != iconSeekConfig.seekCount) {
            return false;
        }
        if (this.enableFilterFeature != iconSeekConfig.enableFilterFeature) {
            return false;
        }
        return true;
    }
}
