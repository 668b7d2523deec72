/*
 * Implements ContentSource3 by delegating every accessor and requestPermission to a platform
 * InputContentInfo. That object is either built from a content URI, description and link URI, or
 * adopted from an existing object. getRaw hands back the wrapped instance itself.
 */
package app.ui;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoWrapper implements ContentSource3 {
   public final InputContentInfo info;

   public ContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
      this.info = new InputContentInfo(contentUri, description, linkUri);
   }

   @Override
   public final Object getRaw() {
      return this.info;
   }

   @Override
   public final Uri getContentUri() {
      return this.info.getContentUri();
   }

   @Override
   public final Uri getLinkUri() {
      return this.info.getLinkUri();
   }

   @Override
   public final void requestPermission() {
      this.info.requestPermission();
   }

   @Override
   public final ClipDescription getDescription() {
      return this.info.getDescription();
   }

   /**
    * Takes an untyped object and casts it, so a non-null argument of any other type throws
    * ClassCastException at construction.
    */
   public ContentInfoWrapper(Object info) {
      this.info = (InputContentInfo)info;
   }
}
