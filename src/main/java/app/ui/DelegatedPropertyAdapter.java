/*
 * Forwards property reads and writes to the wrapped state's getValue and setValue, ignoring the
 * owning object and property metadata, so properties sharing one adapter share one value.
 */
package app.ui;

/** Property delegate backed by a {@link ValueHolder7}. */
public final class DelegatedPropertyAdapter implements PropertyDelegate2 {

    public final ValueHolder7<Object> delegate;

    public DelegatedPropertyAdapter(MutableState state) {
        this.delegate = state;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        return this.delegate.getValue();
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        this.delegate.setValue(value);
    }
}
