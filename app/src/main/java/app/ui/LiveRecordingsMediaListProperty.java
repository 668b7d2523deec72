/*
 * Kotlin property reference to ChooseMediaState's liveRecordingsMediaList, shared through
 * INSTANCE; get casts the receiver to ChooseMediaState and returns the MediaRefreshData from
 * getLiveRecordingsMediaList, throwing ClassCastException for other types.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class LiveRecordingsMediaListProperty extends PropertyReference1Impl {
   public static final LiveRecordingsMediaListProperty INSTANCE = new LiveRecordingsMediaListProperty();

   @Override
   public final Object get(Object state) {
      return ((ChooseMediaState)state).getLiveRecordingsMediaList();
   }

   public LiveRecordingsMediaListProperty() {
      super(ChooseMediaState.class, "liveRecordingsMediaList",
              "getLiveRecordingsMediaList()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/MediaRefreshData;",
              0);
   }
}
