/*
 * Image listener overriding onFailure with an empty body, so failures are ignored.
 */
package app.ui;

public final class ImageLoadFailureListener extends ImageLoadListener35<ImageInfo9> {

   @Override
   public final void onFailure(String id, Throwable throwable) {
   }
}
