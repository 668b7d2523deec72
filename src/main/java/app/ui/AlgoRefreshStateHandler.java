/*
 * Handles integer state codes for the algo-refresh assem, ignoring the first argument and
 * returning Unit: code 0 shows the refresh toast, codes 2 and 3 hide the tip, and code 1 or any
 * other code does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.protection.algorefresh.AlgoRefreshAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlgoRefreshStateHandler extends LambdaBase implements Function2 {
   public final AlgoRefreshAssem assem;

   @Override
   public final Object invoke(Object receiver, Object state) {
      switch(((Number)state).intValue()) {
      case 0:
         // When set, the flag swallows one toast and is cleared, so the next code 0 shows it.
         if (this.assem.nonPersonalizedEnabled) {
            this.assem.nonPersonalizedEnabled = false;
         } else {
            (new AlgoRefreshToastTask(this.assem)).run();
         }
         break;
      case 1:
      default:
         break;
      case 2:
         this.assem.hideTip();
         break;
      case 3:
         this.assem.hideTip();
      }

      return Unit.INSTANCE;
   }

   public AlgoRefreshStateHandler(AlgoRefreshAssem assem) {
      super(2);
      this.assem = assem;
   }
}
