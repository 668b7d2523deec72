/*
 * Anchor banner view that also owns a set of show listeners and its item id.
 */
package app.ui;

import java.util.Set;

public interface AnchorShowHost extends AnchorBannerView {
   Set<AnchorShowListener> getAnchorShowListeners();

   String getAwemeId();

   void setAnchorShowListeners(Set<AnchorShowListener> listeners);
}
