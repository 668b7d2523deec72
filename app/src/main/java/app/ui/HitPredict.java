/*
 * PredictBase subclass holding one boolean data result as an immutable value, compared and hashed
 * by that flag.
 */
package app.ui;

public final class HitPredict extends PredictBase {
    public final boolean data;

    public HitPredict(boolean data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        // The instanceof check means a different PredictBase subclass never equals a HitPredict.
        if (!(object instanceof HitPredict)) return false;
        HitPredict other = (HitPredict) object;
        if (data != other.data) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return ViewUtils5.hashBoolean(data);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("HitPredict(data=").append(data).append(')'));
    }
}
