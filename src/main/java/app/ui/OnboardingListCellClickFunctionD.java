/*
 * Turns TakoOnboardingAssem's onListCellClickFunc reference into a three-argument callback. invoke
 * casts the arguments to two strings and a number, then calls sendSuggestion with the number
 * first.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.startup.onboarding.ui.TakoOnboardingAssem;

import kotlin.Unit;

public final class OnboardingListCellClickFunctionD extends FunctionReferenceBase implements ThreeArgCallback {
   @Override
   public final Object invoke(Object first, Object second, Object third) {
      String p1 = (String)first;
      String p2 = (String)second;
      int p3 = ((Number)third).intValue();
      TakoOnboardingAssem p = (TakoOnboardingAssem)this.receiver;
      p.sendSuggestion(p3, p1, p2);
      return Unit.INSTANCE;
   }
   
   /**
    * The receiver is typed Object, so a wrong receiver fails only at the cast in invoke.
    */
   public OnboardingListCellClickFunctionD(Object receiver) {
      super(3, receiver, TakoOnboardingAssem.class, "onListCellClickFunc", "onListCellClickFunc(Ljava/lang/String;Ljava/lang/String;I)V", 0);
   }
}
