/*
 * Holds one volatile value, so a write on one thread is seen by reads on others. setCurrent and
 * setValue do the same thing, as do getCurrent and getValue.
 */
package app.ui;

public class MutableValueHolder2<O> implements ValueHolder12<O> {

    public volatile O current;

    public MutableValueHolder2() {}

    public final O getCurrent() {
        return current;
    }

    public MutableValueHolder2(O value) {
       current = value;
    }

    public final void setCurrent(O value) {
        this.current = value;
    }

    public final void setValue(O value) {
        this.current = value;
    }

    @Override
    public O getValue() {
        return this.current;
    }
}
