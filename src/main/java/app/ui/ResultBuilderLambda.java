/*
 * Two-argument function that ignores its first argument and builds a SearchInputState from the
 * action's hint word and keyboard flag.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class ResultBuilderLambda extends Lambda implements Function2 {
   @Override
   public final Object invoke(Object first, Object second) {
      SearchEntranceWithInputAction action = (SearchEntranceWithInputAction)second;
      return new SearchInputState(action.hintWord, action.openKeyboard, 28);
   }

   public ResultBuilderLambda() {
      super(2);
   }
}
