/*
 * Immutable preload setting that combines an entrance, a priority and a type, with a data-saver
 * flag that the only constructor always sets to true.
 */
package app.ui;

public final class PreloadStrategy2 {

    public final PreloadEntrance preloadEntrance;

    public final PreloadPriority priority;

    public final PreloadType type;
    public final boolean useDataSaverConfig;

    public PreloadStrategy2(PreloadEntrance preloadEntrance, PreloadPriority priority, PreloadType type) {
        this.preloadEntrance = preloadEntrance;
        this.priority = priority;
        this.type = type;
        // Because every instance gets true here, this flag never makes two instances differ.
        this.useDataSaverConfig = true;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreloadStrategy2)) {
            return false;
        }
        PreloadStrategy2 preloadStrategy2 = (PreloadStrategy2) obj;
        // All three object fields are compared by reference, along with the flag.
        return this.preloadEntrance == preloadStrategy2.preloadEntrance && this.priority == preloadStrategy2.priority && this.type == preloadStrategy2.type && this.useDataSaverConfig == preloadStrategy2.useDataSaverConfig;
    }

    public int hashCode() {
        // Folds the four hashes as ((e*31+p)*31+t)*31+f; a null field makes this throw
        // NullPointerException.
        return (((((this.preloadEntrance.hashCode() * 31) + this.priority.hashCode()) * 31) + this.type.hashCode()) * 31) + HashUtils.hashBoolean(this.useDataSaverConfig);
    }

    public String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.obtain().append("PreloadStrategy(preloadEntrance=").append(this.preloadEntrance).append(", priority=").append(this.priority).append(", type=").append(this.type).append(", useDataSaverConfig=").append(this.useDataSaverConfig).append(')'));
    }
}
