/*
 * Forwards enter-mode changes: the view model's multi-select flag is set first, then the picker
 * from mediaPickerLazy gets enter_from_multi or enter_from_single.
 */
package app.ui;

public final class MultiSelectListener implements ModeChangeListener {
   public final ChooseAiContentFragment owner;

   public MultiSelectListener(ChooseAiContentFragment owner) {
      this.owner = owner;
   }

   @Override
   public final void onEnterModeChanged(boolean multi) {
      this.owner.viewModel.setMultiSelectMode(multi);
      if (multi) {
         ((MediaChooseView)this.owner.mediaPickerLazy.getValue()).setEnterFrom("enter_from_multi");
      } else {
         ((MediaChooseView)this.owner.mediaPickerLazy.getValue()).setEnterFrom("enter_from_single");
      }
   }
}
