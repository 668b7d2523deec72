/*
 * Value object wrapping a single int play scene, with equality, hashing and text form all based on
 * that one field.
 */
package app.ui;

public final class PlayMaskEffectInfo {
    public final int playScene;

    public PlayMaskEffectInfo(int i) {
        this.playScene = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayMaskEffectInfo)) {
            return false;
        }
        if (this.playScene != ((PlayMaskEffectInfo) obj).playScene) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The scene value itself serves as the hash, which stays consistent with equals comparing
        // only playScene.
        return this.playScene;
    }

    @Override
    public final String toString() {
        // Produces text such as PlayMaskEffectInfo(playScene=2).
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("PlayMaskEffectInfo(playScene=").append(this.playScene).append(')'));
    }
}
