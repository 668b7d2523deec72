/*
 * Function from a SpaceStateBuilder to a copy made by copyWith$default, passing a new OneShot
 * holding true and null for every other argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class FlagEnabledCopier extends LambdaBase implements Function1<SpaceStateBuilder, SpaceStateBuilder> {
        public FlagEnabledCopier() {
        super(1);
      }
      @Override // kotlin.jvm.functions.Function1
      public final SpaceStateBuilder invoke(SpaceStateBuilder state) {
        return SpaceStateBuilder.copyWith$default(state, null, null, null, null, null, null, null, null, new OneShot<>(true), null, 3071);
      }
    }
