/*
 * Abstract diff callback: subclasses decide item identity and content equality, and the change
 * payload defaults to null.
 */
package app.ui;

public abstract class DiffCallbackBase<T> {
   public abstract boolean areItemsTheSame(T var1, T var2);

   public abstract boolean areContentsTheSame(T var1, T var2);

   public Object getChangePayload(T var1, T var2) {
      return null;
   }
}
