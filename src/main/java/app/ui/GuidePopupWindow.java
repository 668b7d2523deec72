/*
 * Full-screen, non-touchable popup that shows a centred text message with an optional icon over
 * whatever host object it is given. bindAnchor must run first: it resolves the anchor view and the
 * context, then inflates and styles the content. show then displays the popup at the bottom,
 * announces the text, animates the container and schedules a follow-up runnable. setIconSize
 * resizes the icon once the content exists.
 */
package app.ui;

import Y.ShowRunnable;
import Y.ValueUpdateListener;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.concurrent.CancellationException;

public final class GuidePopupWindow extends ScenePopupWindow {

	public final String text;
	public final String iconUrl;

	/**
	 * Set by bindAnchor; while it is null, show does nothing.
	 */
	public Context context;
	public View rootView = null;

	/**
	 * View passed to showAtLocation; it stays null when the host has no window or view.
	 */
	public View anchor;

	/**
	 * Passed along with the follow-up runnable when show schedules it.
	 */
	public final long startTime;

	public GuidePopupWindow(String text, String iconUrl, long startTime) {
		super();

		this.text = text;
		this.iconUrl = iconUrl;
		this.startTime = startTime;

		// -1 is MATCH_PARENT, so the popup fills the window. It also lets touches pass through and
		// may extend past the screen edges.
		setWidth(-1);
		setHeight(-1);
		setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		setClippingEnabled(false);
		setTouchable(false);
	}

	/**
	 * A null object leaves everything unset. An object of an unlisted type keeps the previous
	 * anchor and context but still inflates the content.
	 */
	public final void bindAnchor(Object object) {
		do {
			if (object == null) {
				return;
			}

			if (object instanceof android.view.View) {
				View view = (View) object;
				anchor = view;
				context = view.getContext();

			} else if (object instanceof ContextWrapper) {
				// A context wrapper is resolved to its activity, and the activity's decor view
				// becomes the anchor; either stays null when no activity or window is found.
				Context context1 = (Context) object;
				Activity activity = ActivityResolver2.findActivity(context1);
				View view;
				if (activity != null && (activity.getWindow() != null)) {
					view = activity.getWindow().getDecorView();
				} else {
					view = null;
				}
				anchor = view;
				context = ActivityResolver2.findActivity(context1);

			} else if (object instanceof Activity) {
				Activity aty = (Activity) object;
				anchor = aty.getWindow() != null ? aty.getWindow().getDecorView() : null;
				context = aty;
			} else if (object instanceof Fragment) {
				Fragment fragment = (Fragment) object;
				anchor = fragment.getView() == null ? null : fragment.getView().getRootView();
				context = fragment.getContext();
			} else if (object instanceof Dialog) {
				Dialog dialog = (Dialog) object;
				anchor = dialog.getWindow() == null ? null : dialog.getWindow().getDecorView();
				context = dialog.getContext();
			}

			// Each later step looks its view up again from rootView and checks for null, so a
			// missing view is skipped without error.
			rootView = ViewUtils5.inflate(R.layout.bqa, ViewUtils5.layoutInflater(context), null);

			setContentView(rootView);

			{
				View view = rootView == null ? null : rootView.findViewById(R.id.bf_);
				if (view != null) {
					Drawable drawable;
					// The 12dp rounded background needs a themed context; without one the
					// background is set to null.
					if (context != null) {
						Context context1 = context;
						GradientDrawableBuilder builder = new GradientDrawableBuilder();
						builder.defStyleAttrId = R.attr.tt;
						builder.cornerRadius = (float) DimensionUtils2.toPixels(DpConverter2.dp(12));
						drawable = builder.build(context1);
					} else {
						drawable = null;
					}
					view.setBackground(drawable);
				}

			}

			{
				View view = rootView == null ? null : rootView.findViewById(R.id.bf_);
				if (view != null) {
					view.setMinimumWidth(DimensionUtils2.toPixels(DpConverter2.dp(100)));
				}
			}

			// The text is laid out centred at a fixed 220dp width in the themed color. With no
			// context, textLayout stays null and the message view's layout is cleared.
			int dp5 = DimensionUtils2.toPixels(DpConverter2.dp(220));
			TextLayoutBuilder textLayout = null;
			if (context != null) {
				Context ctx = context;
				int color = ThemeUtils.getColor(R.attr.e5, ctx);

				TextLayoutBuilder textLayoutBuilder = textLayout = new TextLayoutBuilder();
				textLayoutBuilder.params.width = dp5;
				textLayoutBuilder.setTextSize(52);
				textLayoutBuilder.setTextColor(color);
				textLayoutBuilder.setText(text);
				Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
				textLayoutBuilder.params.alignment = alignment;
				textLayout = textLayoutBuilder;
			}

			{
				TextLayoutView view = null;

				if (rootView != null) {
					view = rootView.findViewById(R.id.message_tv);
				}
				if (view != null) {
					view.setTextLayout(textLayout == null ? null : TextLayoutBuilder.build$default(textLayout, 0.0f, true, null, 29));
				}
			}

			View iconView = rootView == null ? null : rootView.findViewById(R.id.jlu);
			if (iconView != null) {
				int val = 0;

				boolean isValid = false;
				// isValid is true when there is no icon URL. For example, null or "" gets 12dp and
				// 16dp padding and visibility 8 (GONE). A non-empty URL gets 16dp padding on every
				// side, loads the icon and keeps visibility 0 (VISIBLE).
				if (iconUrl != null && iconUrl.length() != 0) {
					isValid = false;
				} else {
					isValid = true;
				}

				if (isValid) {
					val = DimensionUtils2.toPixels(DpConverter2.dp(12));
					int dp16 = DimensionUtils2.toPixels(DpConverter2.dp(16));
					View viewTmp = rootView == null ? null : rootView.findViewById(R.id.bf_);

					if (viewTmp != null) {
						RtlUtils4.setPaddingRtl(viewTmp, val, dp16, val, dp16, 16);
					}
					val = 8;
				} else {
					int padding = DimensionUtils2.toPixels(DpConverter2.dp(16));

					View viewTmp = rootView == null ? null : rootView.findViewById(R.id.bf_);

					if (viewTmp != null) {
						RtlUtils4.setPaddingRtl(viewTmp, padding, padding, padding, padding, 16);
					}

					ImageRequest5 request = ImageLoader11.request(iconUrl);
					View view2 = rootView == null ? null : rootView.findViewById(R.id.jlu);

					request.imageView = (ImageView) view2;
					ViewUtils5.submit(request);
				}

				ViewUtils5.setVisibility(val, iconView);
			}

			return;
		} while (true);
	}

	/**
	 * Requires bindAnchor first; with no context it returns without showing, and any exception
	 * raised while showing is swallowed.
	 */
	public final void show() {

		try {
			if (context == null) {
				return;
			} else {
				// Gravity 80 is BOTTOM, with zero offsets.
				showAtLocation(anchor, 80, 0, 0);

				PopupMonitorServiceImpl.monitorPopupWindow(this);

				PromptConfig3.warmUpLayout();

				if (rootView != null) {
					rootView.announceForAccessibility(text);
				}

				animateIn(true);

				{
					BPEAHandler handler = new BPEAHandler(Looper.getMainLooper());

					Runnable r = new ShowRunnable(this, 126);

					long startTime = this.startTime;
					// The follow-up runnable goes to a main-looper handler together with
					// startTime.
					ViewUtils5.postOnHandler(startTime, handler, r);
					return;
				}
			}
		} catch (Exception exception) {
			return;
		}
	}

	/**
	 * width and height are in dp and are converted to pixels for both the view size and the icon
	 * size. Any failure, such as no content yet or an icon view of another type, is ignored, but a
	 * CancellationException is rethrown.
	 */
	public final void setIconSize(int width, int height) {
		try {
			if (rootView != null) {
				View iconView = rootView.findViewById(R.id.jlu);
				if (iconView != null) {
					View view = ((TuxIconView) iconView);
					DarkModeChecker2.setSize(view, DimensionUtils2.toPixels(DpConverter2.dp(width)), DimensionUtils2.toPixels(DpConverter2.dp(height)));
					((TuxIconView) iconView).setIconWidth(DimensionUtils2.toPixels(DpConverter2.dp(width)));
					((TuxIconView) iconView).setIconHeight(DimensionUtils2.toPixels(DpConverter2.dp(height)));
				}
			}
		} catch (CancellationException exception) {
			throw exception;
		} catch (Throwable throwable) {
			return;
		}
	}

	/**
	 * Runs a 150 ms animator from 0 to 1 that feeds the container's update listener, and starts
	 * scale animators on both axes that are created with 1 and target 0.8.
	 */
	public final void animateIn(boolean showHold) {
		LinearLayout container = rootView == null ? null : (LinearLayout) rootView.findViewById(R.id.bf_);

		ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

		animator.setDuration(150L);
		ValueUpdateListener listener = new ValueUpdateListener(container, 12);
		animator.addUpdateListener(listener);
		animator.start();

		PropertyAnimation scaleX = InterpolatorFactory3.createAnimator(container, AnimatedProperty.SCALE_X, 1f);
		scaleX.setTargetValue(0.8f);
		scaleX.start();

		PropertyAnimation scaleY = InterpolatorFactory3.createAnimator(container, AnimatedProperty.SCALE_Y, 1f);
		scaleY.setTargetValue(0.8f);
		scaleY.start();
	}
}
