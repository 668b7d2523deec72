/*
 * Declares a UI component contract with one parameterless action to perform.
 */
package app.ui;

public interface MentionActionView extends ComponentMarker {
   void performAction();
}
