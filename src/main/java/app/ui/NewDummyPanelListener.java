/*
 * Keyboard callback that passes keyboard-shown and height-change events to the new dummy panel and
 * takes no action when the keyboard hides.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.bottombox.panel.TakoNewDummyPanelAssem;

public final class NewDummyPanelListener implements KeyboardCallback {
   public final TakoNewDummyPanelAssem panel;

   public NewDummyPanelListener(TakoNewDummyPanelAssem panel) {
      this.panel = panel;
   }

   public final void onKeyboardShown() {
      this.panel.handleKeyboardShown();
   }

   public final void onKeyboardHidden() {
   }

   /**
    * Passes the new keyboard height to the panel unchanged.
    */
   public final void onKeyboardHeightChanged(int var1) {
      this.panel.handleKeyboardHeightChanged(var1);
   }
}
