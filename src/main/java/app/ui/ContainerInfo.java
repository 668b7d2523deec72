/*
 * Immutable value describing a container: whether it comes from root edit, its width, its height
 * and its top margin. equals, hashCode and toString all cover these four fields, so two instances
 * with equal values are interchangeable as map keys.
 */
package app.ui;

public final class ContainerInfo {
    public final boolean isFromRootEdit;
    public final int width;
    public final int height;
    public final int topMargin;

    public ContainerInfo(boolean isFromRootEdit, int width, int height, int topMargin) {
        this.isFromRootEdit = isFromRootEdit;
        this.width = width;
        this.height = height;
        this.topMargin = topMargin;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContainerInfo)) {
            return false;
        }
        ContainerInfo containerInfo = (ContainerInfo) other;
        // Fields are checked in declaration order, and the first mismatch returns false.
        if (this.isFromRootEdit != containerInfo.isFromRootEdit) {
            return false;
        }
        if (this.width != containerInfo.width) {
            return false;
        }
        if (this.height != containerInfo.height) {
            return false;
        }
        return this.topMargin == containerInfo.topMargin;
    }

    @Override
    public int hashCode() {
        int result = ViewUtils5.hashBoolean(this.isFromRootEdit);
        // Standard 31-multiplier fold seeded by ViewUtils5.hashBoolean; with seed r and values
        // 100, 200, 10 it gives ((r*31+100)*31+200)*31+10, wrapping on overflow.
        return (((((result * 31) + this.width) * 31) + this.height) * 31) + this.topMargin;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder().append("ContainerInfo(isFromRootEdit=").append(this.isFromRootEdit).append(", width=").append(this.width).append(", height=").append(this.height).append(", topMargin=").append(this.topMargin).append(')');
        return StringBuilderUtils.build(sb);
    }
}
