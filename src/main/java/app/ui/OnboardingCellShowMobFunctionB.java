/*
 * Turns TakoOnboardingAssem's cellShowMob reference into a four-argument callback. invoke casts
 * the arguments to a string, a string, a number and a string, then calls logQuickInteractionShow
 * with the number moved first.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.startup.onboarding.ui.TakoOnboardingAssem;

import kotlin.Unit;

public final class OnboardingCellShowMobFunctionB extends FunctionReferenceBase implements FourArgCallback {
   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      String p1 = (String)first;
      String p2 = (String)second;
      int p3 = ((Number)third).intValue();
      String p4 = (String)fourth;
      TakoOnboardingAssem p = (TakoOnboardingAssem)this.receiver;
      p.logQuickInteractionShow(p3, p1, p2, p4);
      return Unit.INSTANCE;
   }
   
   /**
    * The receiver is typed Object here, so a receiver that is not an assem fails only at the cast
    * in invoke.
    */
   public OnboardingCellShowMobFunctionB(Object receiver) {
      super(4, receiver, TakoOnboardingAssem.class, "cellShowMob", "cellShowMob(Ljava/lang/String;Ljava/lang/String;ILjava/lang/String;)V", 0);
   }
}
