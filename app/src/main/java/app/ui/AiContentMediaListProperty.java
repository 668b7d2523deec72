/*
 * Kotlin property reference to ChooseMediaState's aiContentMediaList, shared through INSTANCE; get
 * casts the receiver to ChooseMediaState, so any other type throws ClassCastException, and returns
 * the MediaRefreshData it holds.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class AiContentMediaListProperty extends PropertyReference1Impl {
   public static final AiContentMediaListProperty INSTANCE = new AiContentMediaListProperty();

   @Override
   public final Object get(Object state) {
      return ((ChooseMediaState)state).getAiContentMediaList();
   }

   public AiContentMediaListProperty() {
      // The name and getter signature given here are what reflection reports for this reference.
      super(ChooseMediaState.class, "aiContentMediaList",
              "getAiContentMediaList()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/MediaRefreshData;",
              0);
   }
}
