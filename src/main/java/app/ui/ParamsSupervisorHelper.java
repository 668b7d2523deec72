/*
 * Returns the host activity from the state's panel context, or null when the state has no panel
 * context.
 */
package app.ui;

public final class ParamsSupervisorHelper {
   public static final HostActivity resolveHostActivity(CellContextState state) {
      PanelContext panelContext = state.getPanelContext();
      HostActivity activity;
      if (panelContext != null) {
         activity = panelContext.getHostActivity();
      } else {
         activity = null;
      }

      return activity;
   }
}
