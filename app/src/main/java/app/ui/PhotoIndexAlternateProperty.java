/*
 * Kotlin property reference that reads currentPhotoIndex from a PhotoStateLite; the descriptor
 * string names the JVM getter returning int, and get boxes that int for generic callers.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PhotoIndexAlternateProperty extends PropertyReference1Impl {
   public static final PhotoIndexAlternateProperty INSTANCE = new PhotoIndexAlternateProperty();

   public PhotoIndexAlternateProperty() {
      super(PhotoStateLite.class, "currentPhotoIndex", "getCurrentPhotoIndex()I", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((PhotoStateLite)state).getCurrentPhotoIndex();
   }
}
