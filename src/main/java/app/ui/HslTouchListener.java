/*
 * Reacts to soft keyboard events for an AIPlaygroundPromptScene by sending edit-text focus events
 * through the scene's actions; height changes alone are ignored.
 */
package app.ui;

public final class HslTouchListener implements SoftKeyBoardChangeListener {
   public final AIPlaygroundPromptScene owner;

   public HslTouchListener(AIPlaygroundPromptScene owner) {
      this.owner = owner;
   }

   @Override
   public final void onHeightChanged(int height) {
   }

   @Override
   public final void onItemReselected(int height) {
      ((AIPlaygroundPromptActions)this.owner.getActions()).onEditTextFocused.invoke(new AIToolAnimationEvent(false, height, 4));
      // Selection sends a true event, while reselection sends a false event and then removes focus
      // from the input field.
      this.owner.getInputEditText().clearFocus();
   }

   @Override
   public final void onItemSelected(int height) {
      ((AIPlaygroundPromptActions)this.owner.getActions()).onEditTextFocused.invoke(new AIToolAnimationEvent(true, height, 4));
   }
}
