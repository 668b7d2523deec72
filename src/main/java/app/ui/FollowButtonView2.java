/*
 * Provides a pill-shaped follow button with three faces: a spinner while a request is loading, a
 * tick when followed, and a plus icon with text when not. bindState is the entry point. It passes
 * each LoadState3 to applyLoading, then to setFollowStatus on success. On any other result it
 * restores the last known face and shows a notice. The loading and following fields record what is
 * shown, and both applyLoading and the failure path read them to decide what to change.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.drawable.TuxIconDrawable;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class FollowButtonView2 extends FrameLayout {
  /**
   * Theme attribute used to tint the spinner and every icon built by createIcon.
   */
  public final int themeColorAttr;
  public final LinearLayout followContainer;
  public final TuxIconView iconView;
  public final TuxTextView textView;
  public final TuxIconView spinnerView;
  public final TuxIconView tickView;
  public TuxIconDrawable followIcon;
  public RotatingIconDrawable spinner;
  public boolean loading;
  public boolean following;

  public FollowButtonView2(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.themeColorAttr = R.attr.zz;
    ViewUtils5.inflate(
        R.layout.bxn,
        ViewUtils5.layoutInflaterOf(context),
        this);
    this.followContainer = (LinearLayout) findViewById(R.id.mpq);
    this.iconView = (TuxIconView) findViewById(R.id.kqr);
    this.textView = (TuxTextView) findViewById(R.id.ycj);
    this.spinnerView = (TuxIconView) findViewById(R.id.kr4);
    this.tickView = (TuxIconView) findViewById(R.id.kqs);
    GradientDrawableBuilder builder = new GradientDrawableBuilder();
    builder.colorAttr = R.attr.arg;
    builder.cornerRadius = DpConverter2.dpToPx(200);
    this.setBackground(builder.build(this.getContext()));
  }

  /**
   * Records the flag only and changes no views. applyLoading returns early when the flag already
   * matches, so calling setLoading(true) before applyLoading(this, true) would leave the spinner
   * hidden.
   */
  public final void setLoading(boolean value) {
    this.loading = value;
  }

  public final void setText(String text) {
    this.textView.setText(text);
  }

  /**
   * Returns early when isLoading equals the recorded flag, so repeated LoadingState binds don't
   * restart the spinner. Entering loading disables clicks and creates the spinner only once. The
   * spinner is tinted only if the theme attribute resolves. Leaving loading stops and hides the
   * spinner but leaves the follow container and tick hidden, so the caller must then show one of
   * them, as bindState does.
   */
  public static void applyLoading(FollowButtonView2 container, boolean isLoading) {
    if (isLoading != container.loading) {
      container.loading = isLoading;
      container.setClickable(!isLoading);
      if (isLoading) {
        if (container.spinner == null) {
          container.spinner =
              new RotatingIconDrawable(container.getContext(), R.raw.icon_spinner_normal);
          Context ctx = container.getContext();
          Integer tint = ThemeAttrResolver2.resolveAttr(container.themeColorAttr, ctx);
          if (tint != null) {
            int c = tint;
            RotatingIconDrawable s = container.spinner;
            if (s != null) s.LJFF(c);
          }
        }
        RotatingIconDrawable spinner2 = container.spinner;
        if (spinner2 != null) spinner2.startSpin();
        container.spinnerView.setImageDrawable(container.spinner);
        // 0 is View.VISIBLE; the spinner alone is shown while loading.
        ViewVisibility4.setVisibility(0, container.spinnerView);
        ViewVisibility.hide(container.followContainer);
        ViewExtensionsKt2.hideView(container.tickView);
      } else {
        RotatingIconDrawable spinner2 = container.spinner;
        if (spinner2 != null) spinner2.stopSpin();
        ViewExtensionsKt2.hideView(container.spinnerView);
      }
    }
  }

  /**
   * Builds a fresh drawable on each call and shows exactly one of tickView and followContainer.
   * The recorded following flag is what bindState falls back to after a failed request.
   */
  private final void setFollowStatus(boolean isFollowed) {
    if (isFollowed) {
      this.followIcon = this.createIcon(R.raw.icon_tick_fill_small);
      ViewVisibility4.setVisibility(0, this.tickView);
      ViewVisibility.hide(this.followContainer);
      this.tickView.setImageDrawable(this.followIcon);
    } else {
      this.followIcon = this.createIcon(R.raw.icon_plus_small);
      ViewExtensionsKt2.hideView(this.tickView);
      ViewVisibility4.setVisibility(0, this.followContainer);
      this.iconView.setImageDrawable(this.followIcon);
    }
    this.following = isFollowed;
  }

  /**
   * Returns null for a null or non-positive resource id, so no drawable is created for an unset
   * id.
   */
  public final TuxIconDrawable createIcon(Integer res) {
    if (res == null) return null;
    if (res <= 0) return null;
    TuxIconDrawable drawable = new TuxIconDrawable(this.getContext(), res);
    Context ctx = this.getContext();
    Integer tint = ThemeAttrResolver2.resolveAttr(this.themeColorAttr, ctx);
    if (tint != null) {
      int t = tint;
      drawable.LJFF(t);
    }
    return drawable;
  }

  public final void bindState(LoadState3<Integer> state) {
    if (state instanceof LoadingState) {
      applyLoading(this, true);
      return;
    }
    applyLoading(this, false);
    // Any state other than LoadingState or Success4 is treated as a failed request. The button
    // returns to the last confirmed following face, and a notice built on followContainer shows
    // string hqn while following or hqm otherwise.
    if (!(state instanceof Success4)) {
      if (this.following) {
        ViewVisibility.hide(this.followContainer);
        ViewVisibility4.setVisibility(0, this.tickView);
        LinearLayout container = this.followContainer;
        String message = this.getContext().getString(R.string.hqn);
        ToastBuilder7 noti = new ToastBuilder7(container);
        noti.setMessage(message);
        noti.show();
      } else {
        ViewVisibility4.setVisibility(0, this.followContainer);
        ViewExtensionsKt2.hideView(this.tickView);
        LinearLayout container = this.followContainer;
        String message = this.getContext().getString(R.string.hqm);
        ToastBuilder7 noti = new ToastBuilder7(container);
        noti.setMessage(message);
        noti.show();
      }
      return;
    }
    ClickReporter reporter = ClickReporter.INSTANCE;
    int isFollowed = ((Number) ((Success4) state).value).intValue();
    reporter.getClass();
    // Codes 1 and 2 both count as followed; for example, 2 leads to setFollowStatus(true). Any
    // other value, such as 0, shows the plus icon.
    boolean following = isFollowed == 2 || isFollowed == 1;
    this.setFollowStatus(following);
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops the spin when the view leaves the window. The drawable itself is kept and is restarted
    // by the next applyLoading(true).
    RotatingIconDrawable spinner = this.spinner;
    if (spinner != null) spinner.stopSpin();
  }
}
