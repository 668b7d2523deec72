package app.ui;

// Holds the active ActivityNameProvider.
public final class AppLogProviderHolder {

   /**
    * Null until assigned, so readers must handle null.
    */
   public static ActivityNameProvider provider;
}
