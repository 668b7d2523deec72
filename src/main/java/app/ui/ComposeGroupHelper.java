/*
 * Opens and at once closes a replace group on the composer, leaving an empty group in the
 * composition.
 */
package app.ui;

public final class ComposeGroupHelper {
   @Annotation2
   public static void wrapGroup(Composer composer) {
      composer.startReplaceGroup(1257603829);
      composer.endReplaceGroup();
   }
}
