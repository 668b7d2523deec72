/*
 * Creates a Canvas that draws into the bitmap derived from an AvatarResult and returns it in a new
 * CanvasHolder.
 */
package app.ui;

import android.graphics.Canvas;

public final class CanvasFactory {

	public static final CanvasHolder createCanvas(AvatarResult avatarResult) {
		Canvas canvas = CanvasDefaults.defaultCanvas;
		CanvasHolder canvasHolder = new CanvasHolder();
		// Drawing on this canvas writes into the bitmap from BitmapConfigMapper.toBitmap.
		canvasHolder.canvas = new Canvas(BitmapConfigMapper.toBitmap(avatarResult));
		return canvasHolder;
	}
}
