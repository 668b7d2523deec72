/*
 * Mutable width and height pair whose toString prints them joined by an x, so width 1280 and
 * height 720 print as 1280x720.
 */
package app.ui;

public final class Size2D {
    public int width;
    public int height;

    @Override
    public final String toString() {
        // The builder comes from StringBuilderUtils.newBuilder and the text is produced by the
        // matching buildString call.
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append(this.width);
        sb.append("x");
        sb.append(this.height);
        return StringBuilderUtils.buildString(sb);
    }

    public Size2D(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
