/*
 * Turns TakoOnboardingAssem's cellShowMob reference into a four-argument callback. invoke casts
 * the arguments to a string, a string, a number and a string, then calls logQuickInteractionShow
 * on the bound assem with the number moved to the front.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.startup.onboarding.ui.TakoOnboardingAssem;

import kotlin.Unit;

public final class OnboardingCellShowMobFunctionA extends FunctionReferenceBase implements FourArgCallback {
   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      String p1 = (String)first;
      String p2 = (String)second;
      // Any Number is accepted and cut down by intValue, so 2.7 becomes 2.
      int p3 = ((Number)third).intValue();
      String p4 = (String)fourth;
      TakoOnboardingAssem p = (TakoOnboardingAssem)this.receiver;
      p.logQuickInteractionShow(p3, p1, p2, p4);
      return Unit.INSTANCE;
   }
   
   public OnboardingCellShowMobFunctionA(TakoOnboardingAssem assem) {
      super(4, assem, TakoOnboardingAssem.class, "cellShowMob", "cellShowMob(Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;)V", 0);
   }
}
