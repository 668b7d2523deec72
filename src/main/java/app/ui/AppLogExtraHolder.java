package app.ui;

// Holds the active ExtraSource.
public final class AppLogExtraHolder {

   /**
    * Null until assigned, so readers must handle null.
    */
   public static ExtraSource extra;
}
