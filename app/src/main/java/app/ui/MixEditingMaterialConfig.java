/*
 * Immutable config with one showSceneLazy flag, which is false unless set through the one-argument
 * constructor. Equality, hash and text use only that flag.
 */
package app.ui;

public final class MixEditingMaterialConfig {
    public final boolean showSceneLazy;

    /**
     * Routes through the flag constructor, so a default instance equals one built with false.
     */
    public MixEditingMaterialConfig() {
        this(false);
    }

    public MixEditingMaterialConfig(boolean showSceneLazy) {
        this.showSceneLazy = showSceneLazy;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MixEditingMaterialConfig)) {
            return false;
        }
        MixEditingMaterialConfig config = (MixEditingMaterialConfig) other;
        return this.showSceneLazy == config.showSceneLazy;
    }

    @Override
    public final int hashCode() {
        return HashCodes.booleanHash(this.showSceneLazy);
    }

    @Override
    public final String toString() {
        // For example, MixEditingMaterialConfig(showSceneLazy=false).
        return StringBuilderPool.release(StringBuilderPool.obtain().append("MixEditingMaterialConfig(showSceneLazy=").append(this.showSceneLazy).append(')'));
    }
}
