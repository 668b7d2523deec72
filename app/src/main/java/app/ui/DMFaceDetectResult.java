/*
 * Immutable pair of an integer skin tone value and a float probability, with value equality over
 * both fields.
 */
package app.ui;

public final class DMFaceDetectResult {
    public final int skinTone;
    public final float botProb;

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DMFaceDetectResult)) return false;
        DMFaceDetectResult other = (DMFaceDetectResult) o;
        if (this.skinTone != other.skinTone) return false;
        // Float.compare makes two NaN probabilities equal and keeps 0.0f apart from -0.0f, which
        // stays in step with floatToIntBits in hashCode.
        return Float.compare(this.botProb, other.botProb) == 0;
    }

    public int hashCode() {
        // For skinTone 2 the hash starts at 62, and then the probability's bit pattern is added.
        return (this.skinTone * 31) + Float.floatToIntBits(this.botProb);
    }

    public String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("DMFaceDetectResult(skinTone=");
        sb.append(this.skinTone);
        sb.append(", ");
        sb.append("botProb=");
        sb.append(this.botProb);
        sb.append(')');
        return StringBuilderUtils.build(sb);
    }

    public DMFaceDetectResult(int skinTone, float botProb) {
        this.skinTone = skinTone;
        this.botProb = botProb;
    }
}
