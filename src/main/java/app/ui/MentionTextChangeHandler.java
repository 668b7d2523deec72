/*
 * Three-argument callback that stores new input text and mention spans in an InputLogicComponent,
 * then emits the plain text and, when needed, the block list from getBlocks. Each call returns
 * Unit.
 */
package app.ui;

import android.text.SpannableString;

import java.util.List;

import kotlin.Unit;

public final class MentionTextChangeHandler extends LambdaBase implements ThreeArgCallback {
   public final InputLogicComponent viewModel;

   public MentionTextChangeHandler(InputLogicComponent viewModel) {
      super(3);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object text, Object spans, Object forceUpdate) {
      SpannableString inputText = (SpannableString)text;
      List mentionSpans = (List)spans;
      boolean force = ((Boolean)forceUpdate).booleanValue();
      InputLogicComponent component = this.viewModel;
      component.inputText = inputText;
      // Blocks are re-emitted only when the mention count changed or an update is forced
      boolean blocksChanged;
      // Compares against the old span list before it is replaced below; same count with different
      // mentions, for example one swapped for another, emits no blocks unless forced.
      if (component.mentionSpans.size() == mentionSpans.size() && !force) {
         blocksChanged = false;
      } else {
         blocksChanged = true;
      }

      this.viewModel.mentionSpans = mentionSpans;
      // Text is emitted on every call, even when blocks are not.
      this.viewModel.getTextFlow().onNext(inputText.toString());
      if (blocksChanged) {
         this.viewModel.getBlocksFlow().onNext(this.viewModel.getBlocks());
      }

      return Unit.INSTANCE;
   }
}
