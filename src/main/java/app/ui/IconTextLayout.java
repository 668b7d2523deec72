/*
 * LinearLayout that inflates a title-and-icon layout into itself when constructed. It keeps final
 * references to the TuxTextView and TuxIconView children, found by id, so callers can fill them
 * in.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconTextLayout extends LinearLayout {
  public final TuxTextView titleText;
  public final TuxIconView iconView;

  public IconTextLayout(Context ctx) {
    super(ctx, null, 0);
    Context themedCtx = ViewUtils.themedContext(ctx);
    // true attaches the inflated layout to this view, and both children are then looked up in the
    // returned root.
    final View root = ViewUtils.inflateLayout(themedCtx, R.layout.b1_, this, true);
    titleText = (TuxTextView) root.findViewById(R.id.zzw);
    iconView = (TuxIconView) root.findViewById(R.id.zzx);
  }
}
