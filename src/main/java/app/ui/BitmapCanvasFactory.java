/*
 * Function that takes a number as the side length, creates a square ARGB_8888 bitmap and a canvas
 * that draws into it, and returns both as a Kotlin Pair.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class BitmapCanvasFactory extends LambdaBase implements Function1
{
	public BitmapCanvasFactory()
	{
		super(1);
	}

	@Override
	public Object invoke(Object obj)
	{
		int intValue = ((Number) obj).intValue();
		Bitmap bitmap;
		try
		{
			bitmap = Bitmap.createBitmap(intValue, intValue, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			return new Pair(bitmap, canvas);
		} catch (Exception ignored)
		{
			// Any Exception during creation, such as a size of zero or below, is logged and yields
			// null, so callers must check the result for null.
			LogWrapper.e("V2BoardItemContainerSize", "createBitmapAndCanvas -- null");
			return null;
		}
	}
}
