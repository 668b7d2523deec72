/*
 * Kotlin property reference to PhotoStateLite's currentPhotoIndex; get casts its argument to
 * PhotoStateLite, so any other type throws ClassCastException, and returns the int boxed.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class PhotoIndexProperty extends PropertyReference1Impl {
   public static final PhotoIndexProperty INSTANCE = new PhotoIndexProperty();

   public PhotoIndexProperty() {
      super(PhotoStateLite.class, "currentPhotoIndex", "getCurrentPhotoIndex()I", 0);
   }

   @Override
   public final Object get(Object state) {
      return ((PhotoStateLite)state).getCurrentPhotoIndex();
   }
}
