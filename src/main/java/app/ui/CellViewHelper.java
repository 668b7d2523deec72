/*
 * Resets a cell's interaction area: hides the optional overlay and one child view, turns on group
 * clicking for another child if it supports it, and enables interaction through the scope's
 * InteractCommonLogicAbility.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.feed.platform.cell.interact.InteractCommonLogicAbility;
import com.ss.android.ugc.tiktok.lite.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class CellViewHelper {
  public static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd h:mm a", Locale.getDefault());
  /**
   * root must be non-null; a null overlay or abilityScope only skips its own step.
   */
  public static void prepareInteractArea(final ViewGroup overlay, ViewGroup root, SearchTreeEntry abilityScope) {
    if (overlay != null) {
      ViewUtils5.setGroupVisibility(8, overlay);
    }
    View view = root.findViewById(R.id.zfv);
    if (view != null) {
      ViewUtils5.setVisibility(8, view);
    }
    View clickable = (View) root.findViewById(R.id.fhu);
    // A view that is absent or does not implement GroupClickable is skipped instead of cast.
    if (!(clickable instanceof GroupClickable)) {
      clickable = null;
    }
    if (clickable != null) {
      ((GroupClickable) clickable).setGroupClickable(true);
    }
    if (abilityScope != null) {
      InteractCommonLogicAbility ability =
          AbilityRegistry.getAbility(abilityScope, InteractCommonLogicAbility.class, null);
      if (ability != null) {
        ability.setInteractEnabled(true);
      }
    }
  }

}
