/*
 * Checks whether a video's pillar-box info has any positive edge and converts its edges into a
 * rect.
 */
package app.ui;

import android.graphics.RectF;

import com.ss.android.ugc.aweme.feed.model.video.PillarBoxVideoInfo;

public final class PillarBoxUtils {

  public static boolean hasPillarBox(PillarBoxVideoInfo pillarBoxVideoInfo) {
    return pillarBoxVideoInfo.getLeft() > 0.0f
        || pillarBoxVideoInfo.getRight() > 0.0f
        || pillarBoxVideoInfo.getBottom() > 0.0f
        || pillarBoxVideoInfo.getTop() > 0.0f;
  }

  // Edge values are percentages; the result is a normalized rect.
  public static RectF toRect(PillarBoxVideoInfo pillarBoxVideoInfo) {
    // Negative edges count as 0, so left 10, top -5, right 20, bottom 0 gives (0.1, 0, 0.8, 1).
    // Values over 100 are not capped.
    return new RectF(
        Math.max(0.0f, pillarBoxVideoInfo.getLeft() / 100.0f),
        Math.max(0.0f, pillarBoxVideoInfo.getTop() / 100.0f),
        1.0f - Math.max(pillarBoxVideoInfo.getRight() / 100.0f, 0.0f),
        1.0f - Math.max(pillarBoxVideoInfo.getBottom() / 100.0f, 0.0f)
    );
  }
}
