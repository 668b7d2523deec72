package app.ui;

/**
 * Defines a dialog that reports whether it is showing and can be dismissed, with a shared tracker
 * constant.
 */
public interface ProfileDialog {
   boolean isShowing();

   ModuleClickTracker defaultState = ModuleClickTracker.INSTANCE;

   void dismiss();

}
