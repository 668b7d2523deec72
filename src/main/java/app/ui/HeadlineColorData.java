/*
 * Immutable pair of a text mode and a color with value-based equals, hashCode and toString. It is
 * the type of the headlineColor entry in the text-color state.
 */
package app.ui;

public final class HeadlineColorData {
    public final int currentTextMode;
    public final int currentColor;

    public HeadlineColorData(int i, int i2) {
        this.currentTextMode = i;
        this.currentColor = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the other object must be a
        // HeadlineColorData whose two fields both match.
        if (this != obj) {
            if (!(obj instanceof HeadlineColorData)) {
                return false;
            }
            HeadlineColorData headlineColorData = (HeadlineColorData) obj;
            if (this.currentTextMode != headlineColorData.currentTextMode || this.currentColor != headlineColorData.currentColor) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, mode 2 and color 5 hash to 2*31+5 = 67. Large colors simply wrap on int
        // overflow.
        return (this.currentTextMode * 31) + this.currentColor;
    }

    @Override
    public final String toString() {
        // Produces text such as HeadlineColorData(currentTextMode=2, currentColor=5).
        StringBuilder builder = WeExperienceTrackKt.newBuilder();
        builder.append("HeadlineColorData(currentTextMode=");
        builder.append(this.currentTextMode);
        builder.append(", currentColor=");
        builder.append(this.currentColor);
        builder.append(')');
        return WeExperienceTrackKt.finish(builder);
    }
}
