/*
 * Generic holder that pairs a payload with loaded, hidden and closed flags, all of which start
 * false when the holder is constructed.
 */
package app.ui;

public class MuralData<T> {
   public T data;
   public boolean isLoaded;
   public boolean isHidden;
   public boolean isClosed;

   public MuralData(Object data) {
      this.data = (T) data;
      this.isLoaded = false;
      this.isHidden = false;
      this.isClosed = false;
   }
}
