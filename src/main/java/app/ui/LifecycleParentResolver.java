/*
 * Returns the parent of an AssemHost or a PowerCell, checked in that order; any other owner, or
 * null, gives null.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.ies.powerlist.PowerCell;

public final class LifecycleParentResolver {

  public static final LifecycleOwner resolveParentOwner(LifecycleOwner owner) {
    if (owner instanceof AssemHost) {
      return ((AssemHost)owner).getParent();
    }
    if (owner instanceof PowerCell) {
      return ((PowerCell)owner).getParent();
    }
    return null;
  }
}
