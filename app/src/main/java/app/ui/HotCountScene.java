/*
 * SceneState4 subtype holding an int count and scene, with field-wise equals, hashCode and
 * toString.
 */
package app.ui;

public final class HotCountScene extends SceneState4 {

    public final int count;

    public final int scene;

    public HotCountScene(int count, int scene) {
        this.count = count;
        this.scene = scene;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A HotCountRecord with the same count and scene fails this check, so the two types never
        // compare equal.
        if (!(obj instanceof HotCountScene)) {
            return false;
        }
        HotCountScene hotCountScene = (HotCountScene) obj;
        if (this.count != hotCountScene.count) {
            return false;
        }
        if (this.scene != hotCountScene.scene) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Count times 31 plus scene: count 1, scene 5 gives 36; int overflow for large counts
        // wraps silently.
        return (this.count * 31) + this.scene;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder()
                .append("Hot(count=")
                .append(this.count)
                .append(", scene=")
                .append(this.scene)
                .append(')'));
    }
}
