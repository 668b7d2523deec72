/*
 * A one-argument lambda that ignores its argument, re-renders the editor through updateViewState,
 * and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RefreshLambda22 extends LambdaBase implements Function1 {
   public final BoardItemEditor editor;

   public RefreshLambda22(BoardItemEditor editor) {
      super(1);
      this.editor = editor;
   }

   @Override
   public final Object invoke(Object value) {
      this.editor.updateViewState();
      return Unit.INSTANCE;
   }
}
