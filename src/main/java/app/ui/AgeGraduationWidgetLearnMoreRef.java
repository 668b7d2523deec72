/*
 * Function reference bound to a widget's onLearnMoreClicked, with the same body as the banner
 * variant. The receiver is treated as an AgeGraduationHost, the shared dispatcher runs, and then
 * the learn-more page opens.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.chatlist.impl.feature.topnotice.agegraduation.AgeGraduationWidgetV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AgeGraduationWidgetLearnMoreRef extends FunctionReferenceImpl implements Function0 {
   public AgeGraduationWidgetLearnMoreRef(AgeGraduationWidgetV2 widget) {
      super(0, widget, AgeGraduationWidgetV2.class, "onLearnMoreClicked", "onLearnMoreClicked()V", 0);
   }

   @Override
   public final Object invoke() {
      AgeGraduationHost host = (AgeGraduationHost) this.receiver;
      AgeGraduationLog.DISPATCHER.dispatch();
      Context context = host.getHostContext();
      // Without a host context only the dispatch happens; no page is opened.
      if (context != null) {
         AgeGraduationRouter.openLearnMore(context);
      }
      return Unit.INSTANCE;
   }
}
