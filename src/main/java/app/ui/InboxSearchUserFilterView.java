/*
 * Row view for a chosen user filter that inflates its own layout and exposes its head, name,
 * container, delete icon and arrow icon children. Each child is looked up by id on first access
 * and cached in a field; the setters overwrite that cache, and getDeleteIcon and getContainer just
 * delegate to the lazy getters. The constructor also caps the name's width from the screen width.
 */
package app.ui;

import android.content.Context;
import android.widget.LinearLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class InboxSearchUserFilterView extends LinearLayout {
  public AvatarView5 headView;
  public TuxTextView nameView;

  public LinearLayout container;
  public TuxIconView deleteIconView;
  public TuxIconView arrowIconView;

  public final TuxIconView getDeleteIcon() {
    return getInboxSearchUserFilterDeleteIconFromXml();
  }

  public final LinearLayout getContainer() {
    return getInboxSearchUserFilterContainerFromXml();
  }

  public final TuxIconView getInboxSearchUserFilterArrowIconFromXml() {
    // If the id is not found, the field stays null and the next call searches again.
    if (this.arrowIconView == null) {
      this.arrowIconView = (TuxIconView) findViewById(R.id.k6r);
    }
    return this.arrowIconView;
  }

  public final LinearLayout getInboxSearchUserFilterContainerFromXml() {
    if (this.container == null) {
      this.container = (LinearLayout) findViewById(R.id.k6t);
    }
    return this.container;
  }

  public final TuxIconView getInboxSearchUserFilterDeleteIconFromXml() {
    if (this.deleteIconView == null) {
      this.deleteIconView = (TuxIconView) findViewById(R.id.k6u);
    }
    return this.deleteIconView;
  }

  public final AvatarView5 getInboxSearchUserFilterHeadFromXml() {
    if (this.headView == null) {
      this.headView = (AvatarView5) findViewById(R.id.k6v);
    }
    return this.headView;
  }

  public final TuxTextView getInboxSearchUserFilterNameFromXml() {
    if (this.nameView == null) {
      this.nameView = (TuxTextView) findViewById(R.id.k6y);
    }
    return this.nameView;
  }

  public InboxSearchUserFilterView(Context context) {
    super(context, null);
    // Inflation must come before the name lookup below, which otherwise finds no child.
    LinearLayout.inflate(context, R.layout.a7i, this);
    // Caps the name at half the screen width minus 115 dp rounded to pixels; on a 1080-pixel
    // screen at density 3 that is 540 - 345 = 195 pixels, and integer division makes 1081 give 540
    // too.
    getInboxSearchUserFilterNameFromXml().setMaxWidth(
      (UIUtils.getScreenWidth(context) / 2) - RoundingUtils.roundToInt(UnitUtils.dp(115))
    );
  }

  public final void setInboxSearchUserFilterArrowIconFromXml(TuxIconView view) {
    this.arrowIconView = view;
  }

  public final void setInboxSearchUserFilterContainerFromXml(LinearLayout layout) {
    this.container = layout;
  }

  public final void setInboxSearchUserFilterDeleteIconFromXml(TuxIconView view) {
    this.deleteIconView = view;
  }

  public final void setInboxSearchUserFilterHeadFromXml(AvatarView5 view) {
    this.headView = view;
  }

  public final void setInboxSearchUserFilterNameFromXml(TuxTextView view) {
    this.nameView = view;
  }
}
