/*
 * Inflates a card layout into this frame and keeps references to its content row, remote image and
 * title. When measured, it caps the width passed to its children at 60% of the screen width minus
 * 58dp, and it leaves narrower parent widths untouched.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.tiktok.lite.R;
import kotlin.math.MathKt;

public final class CappedWidthCardLayout extends FrameLayout {
	public LinearLayout contentLayout;
	public RemoteImageView imageView;
	public TuxTextView titleView;

	public CappedWidthCardLayout(Context context) {
		super(context, null, 0);
		LayoutInflater layoutInflater = ViewUtils5.getLayoutInflater(context);
		View view = ViewUtils5.inflateView(R.layout.dun, layoutInflater, this);
		// When inflation returns no view, the three fields stay null, so code that reads them must
		// check for null.
		if (view != null) {
			contentLayout = (LinearLayout) view.findViewById(R.id.t2f);
			imageView = (RemoteImageView) view.findViewById(R.id.l58);
			titleView = (TuxTextView) view.findViewById(R.id.yq7);
		}
	}

	@Override
	public final void onMeasure(int widthSpec, int heightSpec) {
		int width = View.MeasureSpec.getSize(widthSpec);
		// 最大宽度为屏幕宽度的 60% 减去 58dp
		int diff = (int) (DisplayUtils.getScreenWidth(getContext()) * 0.6 - MathKt.roundToInt(DpConverter2.dp(58)));
		// Example: if the screen is 1080px wide and dp(58) yields 174px, the cap is 648 - 174 =
		// 474. A 1000px spec becomes AT_MOST 474, while a 400px spec passes through with its
		// original mode.
		if (width > diff) {
			int size = MeasureSpec.makeMeasureSpec(diff, MeasureSpec.AT_MOST);
			super.onMeasure(size, heightSpec);
		} else super.onMeasure(widthSpec, heightSpec);
	}

}
