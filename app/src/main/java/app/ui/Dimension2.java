/*
 * Immutable pair of a float value and a unit string, read by ImageSizeResolver where "%" means a
 * share of the canvas width, "em" a multiple of text size, and any other unit a plain pixel count;
 * toString builds Dimension{value=…, unit='…'}.
 */
package app.ui;

public final class Dimension2 {
    public final float value;
    public final String unit;

    public Dimension2(float value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Dimension{value=");
        sb.append(this.value);
        sb.append(", unit='");
        sb.append(this.unit);
        sb.append('\'');
        sb.append('}');
        return StringBuilderUtils.build(sb);
    }
}
