package app.ui;

/**
 * Carries a result code, a data value cast unchecked to the generic type, and an error.
 */
public final class ProfileResult<T> {
   public final int code;
   public final T data;
   public final Throwable error;

   public ProfileResult(int code, ProfileData data, Throwable error) {
      this.code = code;
      this.data = (T) data;
      this.error = error;
   }
}
