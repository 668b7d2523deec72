/*
 * Kotlin property reference to ChooseMediaState's allMediaList, shared through INSTANCE; get casts
 * the receiver to ChooseMediaState and returns the MediaRefreshData from getAllMediaList.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class AllMediaListProperty extends PropertyReference1Impl {
   public static final AllMediaListProperty INSTANCE = new AllMediaListProperty();

   @Override
   public final Object get(Object state) {
      return ((ChooseMediaState)state).getAllMediaList();
   }

   public AllMediaListProperty() {
      super(ChooseMediaState.class, "allMediaList",
              "getAllMediaList()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/MediaRefreshData;", 0);
   }
}
