/*
 * Adapts ValueChangeListener callbacks to ChipInputListener by forwarding the second int and a
 * String value.
 */
package app.ui;

public final class ChipInputAdapter implements ValueChangeListener {
    public final ChipInputListener listener;

    public ChipInputAdapter(ChipInputListener chipInputListener) {
        this.listener = chipInputListener;
    }

    @Override // app.ui.ValueChangeListener
    public final void onValueChanged(int i, int i2, Object obj) {
        ChipInputListener chipInputListener = this.listener;
        if (chipInputListener != null) {
            // The first int is dropped, and any non-String value arrives as null. A null listener
            // makes the call do nothing.
            chipInputListener.onInputChanged(i2, obj instanceof String ? (String) obj : null);
        }
    }
}
