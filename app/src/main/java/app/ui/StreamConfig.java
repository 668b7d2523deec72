/*
 * Immutable value for a stream's frame rate, width and height. Equality and hashing use all three
 * fields, so two configs with the same numbers are interchangeable as map keys.
 */
package app.ui;

public final class StreamConfig {
    public final int fps;
    public final int height;
    public final int width;

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder append = StringBuilderUtils.newBuilder().append('{');
        append.append("fps:");
        append.append(this.fps);
        append.append(",");
        append.append("width:");
        append.append(this.width);
        append.append(",");
        append.append("height:");
        append.append(this.height);
        append.append('}');
        return StringBuilderUtils.build(append);
    }

    /**
     * The constructor takes fps, width, height in that order, which differs from the order the
     * fields are declared.
     */
    public StreamConfig(int fps, int width, int height) {
        this.fps = fps;
        this.width = width;
        this.height = height;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StreamConfig)) {
            return false;
        }
        StreamConfig other = (StreamConfig) obj;
        if (this.fps != other.fps) {
            return false;
        }
        if (this.width != other.width) {
            return false;
        }
        return this.height == other.height;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return (((this.fps * 31) + this.width) * 31) + this.height;
    }
}
