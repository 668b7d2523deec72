/*
 * An option value pairing a float with a boxed Float that may be null; copy passes both values
 * into a new holder.
 */
package app.ui;

public final class FloatValueHolder implements CopyableSpec {
    public final float value;
    public final Float extra;

    public FloatValueHolder(float value, Float extra) {
        this.value = value;
        this.extra = extra;
    }

    @Override
    public FloatValueHolder copy() {
        return new FloatValueHolder(value, extra);
    }
}
