/*
 * Keeps nine optional float slots and a default, with a bit mask that records which slots were
 * set. Once any of slots 6, 7 or 8 is set, getValue lets unset slots borrow from them.
 */
package app.ui;

public final class RadiusOverrides {
    public static final int[] FLAG_BITS = {1, 2, 4, 8, 16, 32, 64, 128, 256};
    public final float defaultValue;
    public final float[] values = {1.0E21f, 1.0E21f, 1.0E21f, 1.0E21f, 1.0E21f, 1.0E21f, 1.0E21f, 1.0E21f, 1.0E21f};
    public int setMask = 0;
    public boolean useFallback = false;

    public RadiusOverrides() {
        this(0.0f);
    }

    public RadiusOverrides(float f) {
        this.defaultValue = f;
    }

    /**
     * Slots 1 and 3 fall back to slot 7 and every other slot falls back to slot 6, then all fall
     * back to slot 8. Example: with only slot 8 set to 5, getValue(0) returns 5. Slots 4 and 5
     * default to 1.0E21 rather than defaultValue.
     */
    public final float getValue(int i) {
        float f = (i == 4 || i == 5) ? 1.0E21f : this.defaultValue;
        int i2 = this.setMask;
        if (i2 == 0) {
            return f;
        }
        int[] iArr = FLAG_BITS;
        if ((iArr[i] & i2) != 0) {
            return this.values[i];
        }
        if (this.useFallback) {
            int i3 = (i != 1 && i != 3) ? 6 : 7;
            if ((iArr[i3] & i2) != 0) {
                return this.values[i3];
            }
            int i4 = iArr[8];
            if ((i2 & i4) != 0) {
                return this.values[8];
            }
        }
        return f;
    }

    /**
     * The argument order is value first, then index. Storing an unset value clears the slot's bit,
     * and useFallback is then recomputed from the bits for slots 6 to 8.
     */
    public final void setValue(float f, int i) {
        if (FloatMath.nearlyEqual(this.values[i], f)) {
            return;
        }
        boolean zIsUnset = UnsetFloat.isUnset(f);
        this.values[i] = f;
        if (zIsUnset) {
            this.setMask = (~FLAG_BITS[i]) & this.setMask;
        } else {
            this.setMask = FLAG_BITS[i] | this.setMask;
        }
        int i2 = this.setMask;
        int[] iArr = FLAG_BITS;
        this.useFallback = (iArr[8] & i2) != 0 || (iArr[7] & i2) != 0 || (i2 & iArr[6]) != 0;
    }
}
