/*
 * Kotlin property reference to ChooseMediaState's livePhotoMediaList, shared through INSTANCE; get
 * casts the receiver to ChooseMediaState and returns the MediaRefreshData from
 * getLivePhotoMediaList.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class LivePhotoMediaListProperty extends PropertyReference1Impl {
   public static final LivePhotoMediaListProperty INSTANCE = new LivePhotoMediaListProperty();

   @Override
   public final Object get(Object state) {
      return ((ChooseMediaState)state).getLivePhotoMediaList();
   }

   public LivePhotoMediaListProperty() {
      super(ChooseMediaState.class, "livePhotoMediaList",
              "getLivePhotoMediaList()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/MediaRefreshData;",
              0);
   }
}
