package app.ui;

public final class Constants {
   /**
    * Zero as a compile-time constant, so uses copy the value in.
    */
   public static final int defaultValue = 0;

    public static final int DEFAULT_VALUE = 0;
}
