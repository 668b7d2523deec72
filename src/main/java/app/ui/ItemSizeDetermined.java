/*
 * Immutable width and height pair in pixels, passed true to FlagState5, with value equality and a
 * hash over both floats.
 */
package app.ui;

public final class ItemSizeDetermined extends FlagState5 {
    public final float widthPx;
    public final float heightPx;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ItemSizeDetermined) {
                ItemSizeDetermined data = (ItemSizeDetermined) obj;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f,
                // unlike ==.
                if (Float.compare(this.widthPx, data.widthPx) == 0) {
                    if (Float.compare(this.heightPx, data.heightPx) == 0) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int floatToIntBits = Float.floatToIntBits(this.widthPx);

        // Combines the bit patterns as 31 times the width bits plus the height bits, letting int
        // overflow wrap; equal sizes always hash equally.
        return Float.floatToIntBits(this.heightPx) + (floatToIntBits * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("ItemSizeDetermined(widthPx=");
        sb.append(this.widthPx);
        sb.append(", heightPx=");
        sb.append(this.heightPx);
        sb.append(')');

        return StringBuilderUtils.build(sb);
    }

    public ItemSizeDetermined(float f, float f2) {
        super(true);
        this.widthPx = f;
        this.heightPx = f2;
    }
}
