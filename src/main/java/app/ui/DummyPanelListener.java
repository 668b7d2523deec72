/*
 * Keyboard callback that passes keyboard-shown and height-change events to a dummy panel and takes
 * no action when the keyboard hides.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.bottombox.panel.TakoDummyPanelAssem;

public final class DummyPanelListener implements KeyboardCallback {
   public final TakoDummyPanelAssem panel;

   public DummyPanelListener(TakoDummyPanelAssem panel) {
      this.panel = panel;
   }

   public final void onKeyboardShown() {
      this.panel.handleKeyboardShown();
   }

   public final void onKeyboardHidden() {
   }

   /**
    * Passes the new keyboard height through unchanged.
    */
   public final void onKeyboardHeightChanged(int var1) {
      this.panel.handleKeyboardHeightChanged(var1);
   }
}
