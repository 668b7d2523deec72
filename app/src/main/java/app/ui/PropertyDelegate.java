/*
 * Read-only property delegate that returns a value for an owner and a property.
 */
package app.ui;

import kotlin.reflect.KProperty;

public interface PropertyDelegate<T, V> {

    V getValue(T thisRef, KProperty<?> property);

}
