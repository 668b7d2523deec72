/*
 * Kotlin property-reference object for the hideShowChooseMediaPageState property of
 * ChooseMediaState, shared through the single INSTANCE.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaState;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class HideShowChooseMediaPageStateProperty extends PropertyReference1Impl {
   public static final HideShowChooseMediaPageStateProperty INSTANCE = new HideShowChooseMediaPageStateProperty();

   @Override
   public final Object get(Object state) {
      // The cast means any argument that is not a ChooseMediaState throws ClassCastException.
      return ((ChooseMediaState)state).getHideShowChooseMediaPageState();
   }

   public HideShowChooseMediaPageStateProperty() {
      // Passes the owner class, the property name and the JVM getter signature to the reference
      // base class.
      super(ChooseMediaState.class, "hideShowChooseMediaPageState", "getHideShowChooseMediaPageState()Lcom/ss/android/ugc/aweme/shortvideo/mvtemplate/choosemedia/HideShowChooseMediaPageState;", 0);
   }
}
