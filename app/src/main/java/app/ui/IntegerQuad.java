/*
 * Abstract holder of four nullable Integer values named width, height, paddingStart and
 * paddingEnd. They are fixed in the constructor in that order and returned unchanged by the
 * getters; no value is checked or given a default.
 */
package app.ui;

public abstract class IntegerQuad {
    public final Integer width;
    public final Integer height;
    public final Integer paddingStart;
    public final Integer paddingEnd;

    public IntegerQuad(final Integer n, final Integer n2, final Integer paddingStart, final Integer paddingEnd) {
        this.width = n;
        this.height = n2;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
    }

    public Integer getHeight() {
        return this.height;
    }

    public Integer getPaddingEnd() {
        return this.paddingEnd;
    }

    public Integer getPaddingStart() {
        return this.paddingStart;
    }

    public Integer getWidth() {
        return this.width;
    }
}
