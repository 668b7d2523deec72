/*
 * Acts as a one-argument callback whose behaviour is picked by kind, which is fixed at
 * construction; each kind casts the stored target and the argument to the types it expects. Kinds
 * 0, 1 and 3 style a button passed in as the argument by giving it a rounded background built from
 * a theme color attribute, and kind 3 also bounds the button's size and text. Kind 2 takes a
 * Boolean and, unless the fragment skips animation or the flag is true, slides three views of the
 * fragment's content view into place. Kind 2 returns Unit.INSTANCE, and every other kind,
 * including unknown ones, returns null.
 */
package Y;

import X.AlbumPanelFragment;
import X.DetailPanelHost;
import X.DisplayUtils3;
import X.DpConverter2;
import X.GradientDrawableBuilder;
import X.Logger26;
import X.PortraitToLandscapeListener;
import X.TuxButton;
import X.ViewUtils5;

import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.ss.android.ugc.aweme.detail.panel.DetailFragmentPanel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AnimationFunction implements Function1<Object, Object> {
   /**
    * Selects the branch in invoke; values outside 0 to 3 fall to the default branch and do
    * nothing.
    */
   public final int kind;
	public Object target;
	public AnimationFunction(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}
	@Override
	public final Object invoke(Object p1) {
		Object _retval;
		switch (kind) {
		case 0: {
			AlbumPanelFragment AlbumPanelFragment = (AlbumPanelFragment) target;
			TuxButton button = (TuxButton) p1;
			// Dereferences the fragment, so a null target fails here with a NullPointerException
			// before any drawing work starts.
			AlbumPanelFragment.getClass();
			GradientDrawableBuilder GradientDrawableBuilder = new GradientDrawableBuilder();
			// All four corners get the same 8 dp radius, converted to pixels for the builder; kind
			// 1 below runs exactly the same steps.
			float radius = DpConverter2.toPxFloat(8);
			GradientDrawableBuilder.topLeftRadius = radius;
			GradientDrawableBuilder.topRightRadius = radius;
			GradientDrawableBuilder.bottomRightRadius = radius;
			GradientDrawableBuilder.bottomLeftRadius = radius;
			GradientDrawableBuilder.colorAttr = R.attr.bw;
			button.setBackground(GradientDrawableBuilder.build(AlbumPanelFragment.requireActivity()));
			_retval = null;
			break;
		}
		case 1: {
			AlbumPanelFragment AlbumPanelFragment = (AlbumPanelFragment) target;
			TuxButton button = (TuxButton) p1;
			AlbumPanelFragment.getClass();
			GradientDrawableBuilder GradientDrawableBuilder = new GradientDrawableBuilder();
			float radius = DpConverter2.toPxFloat(8);
			GradientDrawableBuilder.topLeftRadius = radius;
			GradientDrawableBuilder.topRightRadius = radius;
			GradientDrawableBuilder.bottomRightRadius = radius;
			GradientDrawableBuilder.bottomLeftRadius = radius;
			GradientDrawableBuilder.colorAttr = R.attr.bw;
			button.setBackground(GradientDrawableBuilder.build(AlbumPanelFragment.requireActivity()));
			_retval = null;
			break;
		}
		case 2: {
			AbsAudienceInteractionFragment AbsAudienceInteractionFragment = (AbsAudienceInteractionFragment) target;
			Boolean bool = (Boolean) p1;
			// The views are touched only when skipping is off and the flag is false, but this kind
			// returns Unit in every case.
			if (!AbsAudienceInteractionFragment.shouldSkipAnimation() && !bool) {
				View view = AbsAudienceInteractionFragment.contentView.findViewById(R.id.e14);
				View view2 = AbsAudienceInteractionFragment.contentView.findViewById(R.id.npc);
				View view3 = AbsAudienceInteractionFragment.contentView.findViewById(R.id.lna);
				int n = view.getWidth() / 2;
				boolean isRtl = DisplayUtils3.isRtl();
				// Without both side views no animation runs; the views that exist are simply
				// shown, since visibility 0 is View.VISIBLE.
				if (view2 == null || view3 == null) {
					ViewUtils5.setVisibility(0, view);
					if (view2 != null) {
						ViewUtils5.setVisibility(0, view2);
					}
					if (view3 != null) {
						ViewUtils5.setVisibility(0, view3);
					}
				} else {
					// Animates an offset from half the first view's width down to 0; for example,
					// a 300 px wide view yields values from 150 to 0 over 200 ms, speeding up
					// toward the end.
					ValueAnimator valueAnimator = ValueAnimator.ofInt(n, 0);
					valueAnimator.setDuration(200);
					valueAnimator.setInterpolator(new AccelerateInterpolator());
					ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view3.getLayoutParams();
					valueAnimator.addListener(new PortraitToLandscapeListener(view, view2, layoutParams, view3));
					// The update listener is built with mode 0 for right-to-left layouts and mode
					// 1 otherwise, while the end listener is the same in both layouts.
					if (isRtl) {
						valueAnimator.addUpdateListener(new AUListenerS89S0400000_2(view, view2, layoutParams, view3, 0));
					} else {
						valueAnimator.addUpdateListener(new AUListenerS89S0400000_2(view, view2, layoutParams, view3, 1));
					}
					valueAnimator.start();
					Logger26.debug("Portrait2LandscapeAnimation", "animation start");
				}
			}
			_retval = Unit.INSTANCE;
			break;
		}
		case 3: {
			DetailPanelHost DetailPanelHost = (DetailFragmentPanel) target;
			TuxButton button = (TuxButton) p1;
			DetailPanelHost.getClass();
			GradientDrawableBuilder GradientDrawableBuilder = new GradientDrawableBuilder();
			float radius = DpConverter2.toPxFloat(18);
			GradientDrawableBuilder.topLeftRadius = radius;
			GradientDrawableBuilder.topRightRadius = radius;
			GradientDrawableBuilder.bottomRightRadius = radius;
			GradientDrawableBuilder.bottomLeftRadius = radius;
			GradientDrawableBuilder.colorAttr = R.attr.dz;
			button.setBackground(GradientDrawableBuilder.build(DetailPanelHost.activity));
			// Fixes the height at 36 dp and lets the width range from 48 to 100 dp; longer labels
			// stay on one line and end with an ellipsis.
			button.setHeight(DpConverter2.toPx(36));
			button.setMaxWidth(DpConverter2.toPx(100));
			button.setMinWidth(DpConverter2.toPx(48));
			button.setEllipsize(TextUtils.TruncateAt.END);
			button.setTuxFont(52);
			button.setMaxLines(1);
			_retval = null;
			break;
		}
		default:
			_retval = null;
		}
		return _retval;
	}
}
