package app.ui;

import kotlin.jvm.functions.Function1;

public final class ResponseStateFactory extends LambdaBase implements Function1 {
   public ResponseStateFactory() {
      super(1);
   }

   // Builds a fresh state whose response is still loading.
   @Override
   public final Object invoke(Object state) {
      // The incoming state is ignored, so any earlier response is dropped.
      LoadingState2<BoardWordResponse> loading = new LoadingState2<>();
      return new BoardWordState(loading);
   }
}
