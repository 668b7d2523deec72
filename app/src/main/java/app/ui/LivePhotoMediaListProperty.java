package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;

public final class LivePhotoMediaListProperty extends PropertyReference {
   /**
    * get casts its argument to ChooseMediaState, so any other type throws ClassCastException as
    * well.
    */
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
