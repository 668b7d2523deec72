/*
 * MutableValueHolder2 that also implements ReadHolder and adds only constructors.
 */
package app.ui;

public class ReadableValueHolder<O> extends MutableValueHolder2<O> implements ReadHolder<O> {

    public ReadableValueHolder() {}

    public ReadableValueHolder(O value) {
        super(value);
    }
}
