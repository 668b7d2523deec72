/*
 * Turns TakoOnboardingAssem's onListCellClickFunc reference into a three-argument callback. invoke
 * casts the arguments to two strings and a number, then calls sendSuggestion on the bound assem
 * with the number first.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.startup.onboarding.ui.TakoOnboardingAssem;

import kotlin.Unit;

public final class OnboardingListCellClickFunctionA extends FunctionReferenceBase implements ThreeArgCallback {
   @Override
   public final Object invoke(Object first, Object second, Object third) {
      String p1 = (String)first;
      String p2 = (String)second;
      // Any Number is accepted and cut down by intValue.
      int p3 = ((Number)third).intValue();
      TakoOnboardingAssem p = (TakoOnboardingAssem)this.receiver;
      p.sendSuggestion(p3, p1, p2);
      return Unit.INSTANCE;
   }
   
   public OnboardingListCellClickFunctionA(TakoOnboardingAssem assem) {
      super(3, assem, TakoOnboardingAssem.class, "onListCellClickFunc", "onListCellClickFunc(Ljava/lang/String;Ljava/lang/String;I)V", 0);
   }
}
