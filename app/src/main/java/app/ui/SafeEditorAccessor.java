/*
 * Gives callers access to an editor reference that may be null, and guards the read with this
 * object's monitor when a boolean setting is on. The setting is read once, at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SafeEditorAccessor {
   /**
    * Stays null until it is assigned, and while it is null withEditor returns null without calling
    * the function.
    */
   public EditorState3 editor = null;
   public final boolean isLockEnabled;

   public SafeEditorAccessor() {
      this.isLockEnabled = SettingsManager2.getPrimaryProvider().getBoolean(31744, "studio_fix_publisher_cancelled_editor_crash", true, false);
   }

   // Runs the function on the current editor, under a lock when the setting enables it
   public final <T> T withEditor(Function1<? super EditorState3, ? extends T> function) {
      T result = null;
      if (this.isLockEnabled) {
         // Both the null check and the function call run while the lock is held.
         synchronized (this) {
            EditorState3 current = this.editor;
            if (current != null) {
               result = function.invoke(current);
            }
         }

         return result;
      } else {
         EditorState3 current = this.editor;
         if (current != null) {
            return function.invoke(current);
         } else {
            return result;
         }
      }
   }
}
