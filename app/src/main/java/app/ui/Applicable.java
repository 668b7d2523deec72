package app.ui;

/**
* A unit of work that reports whether it could be applied.
*/
public interface Applicable {
   /**
    * BitmapApplier returns false here when the bitmap or an attached view is not available.
    */
   boolean apply();
}
