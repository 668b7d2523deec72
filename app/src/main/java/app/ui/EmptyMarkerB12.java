package app.ui;

// Another duplicate
public final class EmptyMarkerB12 {
   /**
    * Has no fields or behavior, only a no-argument constructor.
    */
   public EmptyMarkerB12() {
   }
}
