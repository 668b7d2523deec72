/*
 * Property delegate that holds one value under a fixed analytics key. Reads return the stored
 * value and writes replace it. Both ignore the owner and property arguments.
 */
package app.ui;

public final class MutableValueDelegate<T> implements PropertyDelegate2<Object, T> {
   public final String key;
   public final boolean mutable = true;
   public T value;
   
   public MutableValueDelegate(Object value, String key) {
      this.key = key;
      this.value = (T)value;
   }
   
   @Override
   public final T getValue(Object thisRef, DelegatedPropertyRef<?> property) {
      return this.value;
   }
   
   @Override
   public final void setValue(Object thisRef, DelegatedPropertyRef<?> property, T value) {
      this.value = value;
   }
}
