/*
 * Row view that inflates its layout into itself and keeps references to its container, two icon
 * views and a text view. The static loadIcon shows an icon view only when a schema icon URL
 * resolves to a drawable, and hides it in every other case, including errors.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.text.StringsKt;

public final class IconLinkView extends LinearLayout {
  public final ViewGroup container;
  public final TuxIconView iconView;
  public final TuxIconView trailingIconView;
  public final TuxTextView textView;

  public IconLinkView(Context context) {
    super(context, null, 0);
    // A missing id leaves its field null, while an id bound to a different view type makes the
    // cast throw.
    inflate(context, R.layout.ebr, this);
    this.container = (ViewGroup) findViewById(R.id.qp7);
    this.iconView = (TuxIconView) findViewById(R.id.qp5);
    this.trailingIconView = (TuxIconView) findViewById(R.id.qp6);
    this.textView = (TuxTextView) findViewById(R.id.qp8);
  }

  public static void loadIcon(Context context, TuxIconView tuxIconView, String iconUrl) {
    if (iconUrl == null) {
      ViewUtils.hide(tuxIconView);
      return;
    }
    TuxIconDrawable drawable = null;
    try {
      // The prefix check is case-sensitive. URLs of any other form skip resolution, leave drawable
      // null and end with the view hidden.
      if (StringsKt.startsWith(iconUrl, "tux://icon", false)) {
        RemoteIcon iconResource = SchemaIconLoader.iconResource(context, iconUrl);
        if (iconResource != null) {
          IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
          iconDrawableBuilder.iconRes = iconResource.iconRawRes;
          iconDrawableBuilder.tintRes = iconResource.tintRes;
          drawable = iconDrawableBuilder.build(context);
        }
      }
    } catch (Exception e) {
      // Errors from resolving or building the icon are reported rather than rethrown, and the view
      // is then hidden below.
      LocalServiceErrorMonitor.report(
          ErrorCode26.POI_CREATOR_STRENGTH_FEAT,
          "get_icon_drawable",
          null,
          e
      );
    }
    if (drawable != null) {
      tuxIconView.setImageDrawable(drawable);
      ViewUtils.show(tuxIconView);
      return;
    }
    ViewUtils.hide(tuxIconView);
  }
}
