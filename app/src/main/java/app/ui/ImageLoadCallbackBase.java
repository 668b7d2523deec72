/*
 * Base callback that ignores load-start notifications, leaving subclasses to handle completion.
 */
package app.ui;

public abstract class ImageLoadCallbackBase implements ImageLoadCallback28 {
   @Override
   public final void onLoadStart() {
   }
}
