/*
 * A no-argument lambda that re-renders the editor through updateViewState and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction3 extends LambdaBase implements Function0 {
   public final BoardItemEditor editor;

   public RefreshAction3(BoardItemEditor editor) {
      super(0);
      this.editor = editor;
   }

   @Override
   public final Object invoke() {
      this.editor.updateViewState();
      return Unit.INSTANCE;
   }
}
