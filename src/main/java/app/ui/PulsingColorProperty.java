/*
 * Property reference named "pulsingColor" that forwards to the receiver's pulsing colour
 * accessors, boxing to Integer on get and unboxing any Number on set; the receiver must be a
 * LoadingView8.
 */
package app.ui;

public final class PulsingColorProperty extends FieldReference {
    public PulsingColorProperty(Object receiver) {
        super(receiver, LoadingView8.class, "pulsingColor", "getPulsingColor()I", 0);
    }

    @Override
    public final Object get() {
        return Integer.valueOf(((LoadingView8) this.receiver).getPulsingColor());
    }

    @Override
    public final void set(Object value) {
        ((LoadingView8) this.receiver).setPulsingColor(((Number) value).intValue());
    }
}
