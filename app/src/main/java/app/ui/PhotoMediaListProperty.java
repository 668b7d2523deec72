package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;

public final class PhotoMediaListProperty extends PropertyReference {
   /**
    * get casts its argument to ChooseMediaState, so any other type throws ClassCastException.
    */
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
