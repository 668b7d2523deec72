/*
 * Kotlin property reference to ChooseMediaState's photoMediaList, shared through INSTANCE; get
 * casts the receiver to ChooseMediaState and returns the MediaRefreshData from getPhotoMediaList.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class PhotoMediaListProperty extends PropertyReference1Impl {
   public static final PhotoMediaListProperty INSTANCE = new PhotoMediaListProperty();

   @Override
   public final Object get(Object state) {
      return ((ChooseMediaState)state).getPhotoMediaList();
   }

   public PhotoMediaListProperty() {
      super(ChooseMediaState.class, "photoMediaList",
              "getPhotoMediaList()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/MediaRefreshData;", 0);
   }
}
