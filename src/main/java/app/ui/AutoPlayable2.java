package app.ui;

import android.graphics.Rect;

/**
 * Implemented by view holders that can auto-play.
 */
public interface AutoPlayable2 {
	/**
	 * rect is the list's global visible rect.
	 */
	boolean isVisibleIn(Rect rect);

	int getPosition();

	void attach(AutoPlayCallback callback);

	void stop();
}
