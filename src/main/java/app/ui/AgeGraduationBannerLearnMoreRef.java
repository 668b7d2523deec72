/*
 * Function reference bound to a banner object's onLearnMoreClicked. Invoking it treats the
 * receiver as an AgeGraduationHost, calls dispatch on the shared age-graduation dispatcher, then
 * opens the learn-more page through that host's context.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.agegraduation.AgeGraduationBannerAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AgeGraduationBannerLearnMoreRef extends FunctionReferenceImpl implements Function0 {
   public AgeGraduationBannerLearnMoreRef(AgeGraduationBannerAssem assem) {
      super(0, assem, AgeGraduationBannerAssem.class, "onLearnMoreClicked", "onLearnMoreClicked()V", 0);
   }

   @Override
   public final Object invoke() {
      AgeGraduationHost host = (AgeGraduationHost) this.receiver;
      AgeGraduationLog.DISPATCHER.dispatch();
      Context context = host.getHostContext();
      // A null host context skips navigation, though dispatch has already run.
      if (context != null) {
         AgeGraduationRouter.openLearnMore(context);
      }
      return Unit.INSTANCE;
   }
}
