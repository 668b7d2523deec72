/*
 * CountState2 subtype holding an int count and scene, with field-wise equals, hashCode and
 * toString.
 */
package app.ui;

public final class HotCountRecord extends CountState2 {

    public final int count;

    public final int scene;

    public HotCountRecord(int count, int scene) {
        this.count = count;
        this.scene = scene;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HotCountRecord)) {
            return false;
        }
        HotCountRecord other = (HotCountRecord) obj;
        if (this.count != other.count) {
            return false;
        }
        if (this.scene != other.scene) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is count times 31 plus scene: count 2, scene 3 gives 65. Different pairs can share
        // a hash, such as count 0, scene 65, and equals then tells them apart.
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
