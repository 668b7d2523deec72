package app.ui;

/**
 * onExit receives no activity, so implementations keep the one from onEnter if needed.
 */
public interface ActivityCallback2 {
   void onEnter(HostActivity activity);

   void onExit();
}
