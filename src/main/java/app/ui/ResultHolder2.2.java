package app.ui;

/**
 * Base result holding a value of type T and a flag that tells whether a value is present.
 */
public abstract class ResultHolder2<T> {

   public final boolean hasValue;
   public final T value;


   public ResultHolder2(Object value, boolean hasValue) {
      this.hasValue = hasValue;
      this.value = (T)value;
   }
}
