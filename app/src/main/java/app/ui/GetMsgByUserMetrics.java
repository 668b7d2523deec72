/*
 * Immutable value holder pairing an integer status with an integer error code, with equality,
 * hashing and text form all built from exactly those two fields. Two instances are equal only when
 * both numbers match, and equal instances always produce the same hash.
 */
package app.ui;

public final class GetMsgByUserMetrics {
    public final int status;
    public final int errorCode;

    public GetMsgByUserMetrics(int status, int errorCode) {
        this.status = status;
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GetMsgByUserMetrics)) return false;
        GetMsgByUserMetrics that = (GetMsgByUserMetrics) other;
        if (this.status != that.status) return false;
        return this.errorCode == that.errorCode;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(status);
        // Standard 31-multiplier mix over the raw ints, e.g. status 1 and errorCode 5 give 31*1+5
        // = 36.
        result = 31 * result + Integer.hashCode(errorCode);
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderPool.obtain();
        sb.append("GetMsgByUserMetrics(status=");
        sb.append(status);
        sb.append(", errorCode=");
        sb.append(errorCode);
        sb.append(')');
        return StringBuilderPool.release(sb);
    }
}
