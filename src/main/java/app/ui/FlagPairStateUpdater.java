/*
 * Reduces a carousel bottom function state by copying it with one field replaced by a holder of
 * the pair (enableFrontCamera, enableCamera). The other fields come from the copy helper. For
 * example, flags true and false store Pair(true, false).
 */
package app.ui;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class FlagPairStateUpdater extends Lambda implements Function1 {
   public final boolean enableFrontCamera;
   public final boolean enableCamera;

   public FlagPairStateUpdater(boolean enableFrontCamera, boolean enableCamera) {
      super(1);
      this.enableFrontCamera = enableFrontCamera;
      this.enableCamera = enableCamera;
   }

   @Override
   public final Object invoke(Object o) {
      CarouselBottomFuncStates state = (CarouselBottomFuncStates)o;
      return CarouselBottomFuncStates.copy$default(state, null, new BooleanHolderAlt(new Pair(Boolean.valueOf(this.enableFrontCamera), Boolean.valueOf(this.enableCamera))), false, false, false, null, null, null, 1019);
   }
}
