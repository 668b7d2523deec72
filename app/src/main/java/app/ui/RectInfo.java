/*
 * Immutable value describing a rectangle's width, height, center and rotation together with a
 * start and end time, with field-wise equals, hashCode and toString.
 */
package app.ui;

public final class RectInfo {
    @Override
    public final String toString() {
        // Produces text such as RectInfo(width=100.0, height=50.0, centerX=0.5, centerY=0.5,
        // rotate=90.0, startTime=0, endTime=1000).
        StringBuilder sb = StringBuilderPool.newStringBuilder();
        sb.append("RectInfo(");
        sb.append("width=").append(this.width).append(", ");
        sb.append("height=").append(this.height).append(", ");
        sb.append("centerX=").append(this.centerX).append(", ");
        sb.append("centerY=").append(this.centerY).append(", ");
        sb.append("rotate=").append(this.rotate).append(", ");
        sb.append("startTime=").append(this.startTime).append(", ");
        sb.append("endTime=").append(this.endTime);
        sb.append(')');
        return StringBuilderPool.toStringAndRecycle(sb);
    }

    @Override
    public int hashCode() {
        // Folds the seven fields from left to right with multiplier 31, floats through
        // floatToIntBits and longs through HashCodes.hashLong. The float bit patterns match the
        // Float.compare test in equals, so NaN fields still hash equal and 0.0f differs from
        // -0.0f.
        return (((((((((((Float.floatToIntBits(this.width) * 31) + Float.floatToIntBits(this.height)) * 31) + Float.floatToIntBits(this.centerX)) * 31) + Float.floatToIntBits(this.centerY)) * 31) + Float.floatToIntBits(this.rotate)) * 31) + HashCodes.hashLong(this.startTime)) * 31) + HashCodes.hashLong(this.endTime);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RectInfo)) {
            return false;
        }
        RectInfo rectInfo = (RectInfo) obj;
        // All seven fields must match, so any single difference returns false, e.g. the same
        // geometry with endTime 500 against endTime 600.
        if (Float.compare(this.width, rectInfo.width) != 0 || Float.compare(this.height, rectInfo.height) != 0 || Float.compare(this.centerX, rectInfo.centerX) != 0 || Float.compare(this.centerY, rectInfo.centerY) != 0 || Float.compare(this.rotate, rectInfo.rotate) != 0 || this.startTime != rectInfo.startTime || this.endTime != rectInfo.endTime) {
            return false;
        }
        return true;
    }

    public RectInfo(float width, float height, float centerX, float centerY, float rotate, long startTime, long endTime) {
        this.width = width;
        this.height = height;
        this.centerX = centerX;
        this.centerY = centerY;
        this.rotate = rotate;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public final float width;
    public final float height;
    public final float centerX;
    public final float centerY;
    public final float rotate;
    public final long startTime;
    public final long endTime;
}
