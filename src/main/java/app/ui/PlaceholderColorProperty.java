/*
 * Property reference to a LoadingView4's placeholderColor that boxes the int on get and unboxes a
 * Number on set.
 */
package app.ui;

public final class PlaceholderColorProperty extends PropertyReference4 {
    public PlaceholderColorProperty(Object obj) {
        super(obj, LoadingView4.class, "placeholderColor", "getPlaceholderColor()I", 0);
    }

    @Override
    public final Object get() {
        return Integer.valueOf(((LoadingView4) this.receiver).getPlaceholderColor());
    }

    /**
     * Expects a Number. intValue truncates a non-integer value, so 2.9 becomes 2.
     */
    @Override
    public final void set(Object obj) {
        ((LoadingView4) this.receiver).setPlaceholderColor(((Number) obj).intValue());
    }
}
