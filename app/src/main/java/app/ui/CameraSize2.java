/*
 * Immutable width and height pair whose text form also reports the aspect ratio.
 */
package app.ui;

// Data class to hold camera frame size
public final class CameraSize2 {
    public final int width;
    public final int height;

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("CameraSize{");
        sb.append("width=");
        sb.append(width);
        sb.append(", height=");
        sb.append(height);
        sb.append(" aspect= ");
        // Multiplying by 1.0f forces float division, so 1280x720 gives 1.7777778 rather than 1; a
        // zero height prints Infinity or NaN instead of throwing.
        sb.append(width * 1.0f / height);
        sb.append('}');
        return StringBuilderUtils.build(sb);
    }

    public CameraSize2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
