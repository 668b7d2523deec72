package app.ui;

/**
 * A data channel key: a class whose name keys a value of type T in a DataChannel. The key holds
 * the value that the channel answers before its first write (null unless a key gives one).
 */
public class WritableValueHolder<T> {
    public final T initialValue;

    public WritableValueHolder() {
        this(null);
    }

    public WritableValueHolder(T initialValue) {
        this.initialValue = initialValue;
    }

    /** The initial value of the key class channel, or null where it is no key or can't be made. */
    public static Object initialValueOf(Class<?> channel) {
        if (!WritableValueHolder.class.isAssignableFrom(channel)) {
            return null;
        }
        try {
            return ((WritableValueHolder<?>) channel.getDeclaredConstructor().newInstance()).initialValue;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
