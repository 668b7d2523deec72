/*
 * Draws a filled, anti-aliased circle centred in the bounds, with a diameter equal to the bounds
 * width. The colour comes from a theme attribute and falls back to light grey when no context is
 * given or the attribute resolves to null.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;

import com.ss.android.ugc.tiktok.lite.R;

public final class CircleDrawable extends ColorDrawable {
	public final Paint circlePaint;

	public CircleDrawable(Context context) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		// 优先使用主题属性颜色, 取不到时用浅灰色
		Integer color = (context != null)
				? ThemeAttrResolver2.resolveColor(R.attr.zc, context)
				: null;
		paint.setColor((color != null) ? color : Color.LTGRAY);

		paint.setStyle(Paint.Style.FILL);
		this.circlePaint = paint;
	}

	@Override
	public final void draw(Canvas canvas) {
		canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), getBounds().width() / 2F, circlePaint);
	}
}
