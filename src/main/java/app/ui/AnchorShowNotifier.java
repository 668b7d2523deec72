/*
 * Static helpers that tell each show listener of a host that its anchor appeared, either for the
 * first time or again.
 */
package app.ui;

import java.util.Set;

public final class AnchorShowNotifier {

   public static void notifyFirstTimeShown(AnchorShowHost host) {
      Set<AnchorShowListener> listeners = host.getAnchorShowListeners();
      // A null listener set means no listener is told; the host's item id is read again for each
      // listener.
      if (listeners != null) {
         for (AnchorShowListener listener : listeners) {
            String awemeId = host.getAwemeId();
            // The first-time call passes the host's icon container as the target, while
            // notifyShown passes the given progress layout.
            listener.onAnchorShownFirstTime(host.getAnchorView(), host.getIconContainer(), awemeId);
         }
      }

   }

   public static void notifyShown(AnchorShowHost host, ProgressFrameLayout progressLayout) {
      Set<AnchorShowListener> listeners = host.getAnchorShowListeners();
      if (listeners != null) {
         for (AnchorShowListener listener : listeners) {
            String awemeId = host.getAwemeId();
            listener.onAnchorShown(host.getAnchorView(), progressLayout, awemeId);
         }
      }

   }
}
