package app.ui;

/**
 * Supplies a property's value for the given owner object.
 */
public interface PropertyDelegate<T, V> {

    V getValue(T thisRef, KProperty<?> property);

}
