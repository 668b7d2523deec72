/*
 * Value object used as a hash key, with equals and hashCode covering the same three fields: label,
 * size and font family.
 */
package app.ui;

import android.text.TextUtils;

public final class LabelStyleKey {
    public final String label;
    public final float size;
    public final String fontFamily;

    public LabelStyleKey(float size, String label, String fontFamily) {
        // A null label is stored as "", which lets hashCode call label.hashCode() without a check
        // and makes null and empty labels equal.
        label = label == null ? "" : label;
        this.label = label;
        this.size = size;
        this.fontFamily = fontFamily;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LabelStyleKey)) {
            return false;
        }
        LabelStyleKey labelStyleKey = (LabelStyleKey) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // matches the floatToIntBits value used in hashCode.
        return TextUtils.equals(this.fontFamily, labelStyleKey.fontFamily) && Float.compare(this.size, labelStyleKey.size) == 0 && TextUtils.equals(this.label, labelStyleKey.label);
    }

    @Override
    public final int hashCode() {
        int hashCode = ((this.label.hashCode() * 31) + Float.floatToIntBits(this.size)) * 31;
        String str = this.fontFamily;
        return hashCode + (str != null ? str.hashCode() : 0);
    }
}
