package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

public final class DisplayUtils {

	public static final int ZERO = 0;

	/**
	 * Uses system-wide metrics, so density from the app's own configuration is not consulted. The
	 * 0.5 stays in the float: 10 dp at density 2 returns 20.5, which rounds only once a caller
	 * truncates it.
	 */
	public static final float dpToPxSystem(float dp) {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		float density = metrics.density;
		return dp * density + 0.5F;
	}

	public static final float dpToPx(float dp, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float density = metrics.density;
		return dp * density + 0.5F;
	}

	/**
	 * Adding 0.5 before the int cast rounds half up for positive values. For example, 1.5 dp at
	 * density 1.5 gives 2.75, which truncates to 2.
	 */
	public static int dpToPxInt(double dp, Context context) {
		Resources resources = context.getResources();
		float density = resources.getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}

	/**
	 * A null context or missing metrics yields 0 rather than throwing.
	 */
	public static final int getScreenHeight(Context context) {
		if (context == null) {
			return ZERO;
		} else {
			Resources resources = context.getResources();
			DisplayMetrics metrics = resources.getDisplayMetrics();
			int height;
			if (metrics != null) {
				height = metrics.heightPixels;
			} else {
				height = ZERO;
			}

			return height;
		}
	}

	public static final int getScreenWidth(Context context) {
		if (context == null) {
			return ZERO;
		} else {
			Resources resources = context.getResources();
			DisplayMetrics metrics = resources.getDisplayMetrics();
			int width;
			if (metrics != null) {
				width = metrics.widthPixels;
			} else {
				width = ZERO;
			}

			return width;
		}
	}

	/**
	 * Direction 1 is View.LAYOUT_DIRECTION_RTL.
	 */
	public static final boolean isRtlLayout(Context context) {
		Resources resources = context.getResources();
		int direction = resources.getConfiguration().getLayoutDirection();
		return direction == 1;
	}

	public static final boolean isViewRtl(View view) {
		int direction = view.getLayoutDirection();
		return direction == 1;
	}

	/**
	 * For example, 47 px at density 3 gives 16.17, which truncates to 16, the nearest whole dp.
	 */
	public static final int pxToDp(float px, Context context) {
		Resources resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return (int) (px / metrics.density + 0.5F);
	}

	public static String getStringFormatted(int resId, Object... args) {
		return AppContextProvider.getContext().getString(resId, args);
	}
}
