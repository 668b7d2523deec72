package app.ui;

import android.graphics.Bitmap;

import unnamed.TimePortalTemplateData;

/** Utility for aspect ratio operations on templates and images */
public final class AspectRatioResolver {
  /**
   * Finds nearest allowed ratio from template constraints
   *
   * @param template Template with allowed ratios
   * @param targetRatio Source ratio to match
   * @return Closest allowed ratio, or 0 if none found
   */
  public static float getClosestAllowRatio(TimePortalTemplateData template, float targetRatio) {
    // Scans allowedRatios in list order, so the result is the nearest ratio only if the list is
    // ascending. A previousRatio of 0 means no smaller ratio seen yet, so a 0 entry is never kept
    // as previous.
    float closestRatio = 0f;
    float previousRatio = 0f;

    // Check each allowed ratio for an exact match or the nearest neighbour
    for (Number ratio : ListUtils17.copyOf(template.allowedRatios)) {
      float currentRatio = ratio.floatValue();

      // Exact match found
      if (currentRatio == targetRatio) {
        return currentRatio;
      }

      // Pick whichever of the previous and current ratio is closer to the target
      if (currentRatio > targetRatio && previousRatio != 0f) {
        float currentDiff = Math.abs(currentRatio - targetRatio);
        float prevDiff = Math.abs(previousRatio - targetRatio);

        if (currentDiff > prevDiff) {
          return previousRatio;
        }
        return currentRatio;
      }

      // Continue searching while the current ratio is smaller than the target
      if (currentRatio < targetRatio) {
        previousRatio = currentRatio;
        continue;
      }

      // The first ratio is already above the target and nothing smaller came before it, so it is
      // the nearest.
      return currentRatio;
    }

    // If no larger ratio found, use previous (last valid ratio less than target)
    if (previousRatio != 0f) {
      closestRatio = previousRatio;
    }

    ToolsLog.error(LogTag7.TAG, StringBuilderPool.release(StringBuilderPool.obtain().append("getClosestAllowRatio: ").append(closestRatio)));
    return closestRatio;
  }

  /**
   * Crops bitmap to fit specified aspect ratio
   *
   * @param source Original bitmap
   * @param targetRatio Desired aspect ratio (width/height)
   * @return Cropped bitmap, original if no crop needed, or null on failure
   */
  public static Bitmap getSpecificRatioImage(Bitmap source, float targetRatio) {
    // Return original if no ratio specified
    if (targetRatio == 0) {
      return source;
    }

    try {
      // The 1.0f factor forces float division; 1080x1920 gives 0.5625.
      float sourceRatio = 1.0f * source.getWidth() / source.getHeight();

      // Return original if ratios match
      if (sourceRatio == targetRatio) {
        return source;
      }

      // Crop based on ratio difference
      if (sourceRatio < targetRatio) {
        // Source is taller - crop vertically
        int width = source.getWidth();
        // E.g. 1000x1000 at ratio 1.25 gives height 800 and yOffset 100, a centred crop.
        float height = width / targetRatio;
        int yOffset = (int) ((source.getHeight() - height) / 2.0f);
        return Bitmap.createBitmap(source, 0, yOffset, width, (int) height);
      } else {
        // Source is wider - crop horizontally
        int height = source.getHeight();
        // E.g. 2000x1000 at ratio 1.5 gives width 1500 and xOffset 250.
        float width = height * targetRatio;
        int xOffset = (int) ((source.getWidth() - width) / 2.0f);
        return Bitmap.createBitmap(source, xOffset, 0, (int) width, height);
      }
    } catch (Exception e) {
      // Failures such as a createBitmap IllegalArgumentException return null, and so does a null
      // source, because getWidth throws inside the try.
      ToolsLog.error(LogTag7.TAG, StringBuilderPool.release(StringBuilderPool.obtain().append("getSpecificRatioImage: ").append(ExceptionFormatter.format(e))));
      return null;
    }
  }
}
