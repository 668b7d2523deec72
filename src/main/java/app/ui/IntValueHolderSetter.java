/*
 * Adapts a PoiValueHolder to IntSetter: setLevel stores the level straight into the holder's value
 * field.
 */
package app.ui;

public final class IntValueHolderSetter implements IntSetter {
    public final PoiValueHolder holder;

    public IntValueHolderSetter(PoiValueHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void setLevel(int level) {
        holder.value = level;
    }
}
