/*
 * Immutable holder of three fixed integer settings, modulo size 3, length 90 and sample rate 100,
 * with value equality over all three fields. Because the no-argument constructor is the only one,
 * every instance is equal to every other.
 */
package app.ui;

public final class DataCalcParams {
    public final int moduloSize;
    public final int length;
    public final int sampleRate;

    public DataCalcParams() {
        this.moduloSize = 3;
        this.length = 90;
        this.sampleRate = 100;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataCalcParams)) {
            return false;
        }
        DataCalcParams dataCalcParams = (DataCalcParams) obj;
        if (this.moduloSize != dataCalcParams.moduloSize) {
            return false;
        }
        if (this.length != dataCalcParams.length) {
            return false;
        }
        return this.sampleRate == dataCalcParams.sampleRate;
    }

    /**
     * Standard 31-multiplier combination in field order; with the defaults this is
     * ((3*31)+90)*31+100 = 183*31+100 = 5773.
     */
    @Override
    public final int hashCode() {
        return (((this.moduloSize * 31) + this.length) * 31) + this.sampleRate;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UnknownDataCalcParams(moduloSize=");
        sb.append(this.moduloSize);
        sb.append(", length=");
        sb.append(this.length);
        sb.append(", sampleRate=");
        sb.append(this.sampleRate);
        sb.append(')');
        return sb.toString();
    }
}
