/*
 * Immutable page-assembly config with one flag marking a preview scene, compared, hashed and
 * printed by that flag.
 */
package app.ui;

public final class BottomSelectedAssemConfig implements PageAssembleConfig {
    public final boolean isPreviewScene;

    public BottomSelectedAssemConfig() {
        // The no-argument form means a non-preview scene.
        this(false);
    }

    public BottomSelectedAssemConfig(boolean isPreviewScene) {
        this.isPreviewScene = isPreviewScene;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BottomSelectedAssemConfig)) {
            return false;
        }
        BottomSelectedAssemConfig other = (BottomSelectedAssemConfig) o;
        return isPreviewScene == other.isPreviewScene;
    }

    @Override
    public final int hashCode() {
        // Hashes the single flag through HashCodes.ofBoolean, so this stays consistent with
        // equals.
        return HashCodes.ofBoolean(isPreviewScene);
    }

    @Override
    public final String toString() {
        return StringBuilders.release(StringBuilders.acquire().append("BottomSelectedAssemConfig(isPreviewScene=")
                .append(isPreviewScene).append(')'));
    }
}
