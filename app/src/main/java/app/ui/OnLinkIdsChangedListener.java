/*
 * Callback that receives the current set of link ids as Longs.
 */
package app.ui;

import java.util.Set;

public interface OnLinkIdsChangedListener {
    void onLinkIdsChanged(Set<Long> set);
}
