/*
 * Builds a state-list background from two GradientDrawables that share the fill attribute eq4, a 1
 * dp border and 6 dp corner radius. They differ only in border color: eqz for the default drawable
 * and esf for the one bound to the state set given first.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import com.ss.android.ugc.tiktok.lite.R;

public final class SelectorBackgroundFactory {
   public static final Drawable createSelectorBackground(Context context) {
      GradientDrawable normal = new GradientDrawable();
      normal.setShape(0);
      normal.setColor(ThemeUtils2.resolveColor(R.attr.eq4, context));
      normal.setStroke((int) DisplayUtils3.toPx(1.0F), ThemeUtils2.resolveColor(R.attr.eqz, context));
      normal.setCornerRadius((int) DisplayUtils3.toPx(6.0F));
      GradientDrawable selected = new GradientDrawable();
      selected.setShape(0);
      selected.setColor(ThemeUtils2.resolveColor(R.attr.eq4, context));
      selected.setStroke((int) DisplayUtils3.toPx(1.0F), ThemeUtils2.resolveColor(R.attr.esf, context));
      selected.setCornerRadius((int) DisplayUtils3.toPx(6.0F));
      StateListDrawable selector = new StateListDrawable();
      selector.addState(new int[]{16842913}, selected);
      // The empty state set matches every state, and StateListDrawable uses the first entry that
      // matches, so this fallback has to be added after the specific entry or it would hide it.
      selector.addState(new int[0], normal);
      return selector;
   }
}
