/*
 * Read-write property delegate that adds setValue to the read-only PropertyDelegate contract.
 */
package app.ui;

public interface PropertyDelegate2<T, V> extends PropertyDelegate<T, V> {
    @Override
    V getValue(T thisRef, ReflectedProperty<?> property);

    void setValue(T thisRef, ReflectedProperty<?> property, V value);
}
