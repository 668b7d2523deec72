/*
 * Implements ContentSource3 as a plain value, storing the content URI, description and link URI
 * directly and returning them unchanged from the getters. No platform content object backs it, so
 * getRaw yields null and requestPermission does nothing.
 */
package app.ui;

import android.content.ClipDescription;
import android.net.Uri;

public final class ContentInfoData implements ContentSource3 {
   public final Uri contentUri;
   public final ClipDescription description;
   public final Uri linkUri;

   /**
    * With no InputContentInfo behind this object, callers asking for the underlying platform
    * object get null here.
    */
   @Override
   public final Object getRaw() {
      return null;
   }

   @Override
   public final Uri getContentUri() {
      return this.contentUri;
   }

   @Override
   public final Uri getLinkUri() {
      return this.linkUri;
   }

   @Override
   public final void requestPermission() {
   }

   @Override
   public final ClipDescription getDescription() {
      return this.description;
   }

   public ContentInfoData(Uri contentUri, ClipDescription description, Uri linkUri) {
      this.contentUri = contentUri;
      this.description = description;
      this.linkUri = linkUri;
   }
}
