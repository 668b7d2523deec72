/*
 * Chooses a frame size for a target width and height from a list of supported sizes. With
 * matchRatio set, it first looks for a size at least as large with the same aspect ratio, then for
 * any size at least as large. Failing that, or without matchRatio, it looks for an exact match.
 * Last, it falls back to 960x540, 1280x720 or 1920x1080 when the list holds that size and it
 * covers the target, and returns null if nothing fits.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ttvecamera.TEFrameSizei;

import java.util.List;

public final class FrameSizeMatcher {
    public static TEFrameSizei matchFrameSize(int targetWidth, int targetHeight, boolean matchRatio, List sizes) {
        int has960 = 0;
        if (matchRatio) {
            // The ratio is height over width. A zero targetWidth yields Infinity or NaN instead of
            // throwing.
            double targetRatio = targetHeight * 1.0d / targetWidth;
            // Scans from the end of the list, so the order of the list decides which size is tried
            // first.
            for (int index = sizes.size() - 1; index >= 0; index--) {
                TEFrameSizei size = (TEFrameSizei) ListProtector.get(sizes, index);
                int width = size.width;
                if (width >= targetWidth) {
                    int height = size.height;
                    if (height >= targetHeight) {
                        // Stops the whole ratio search at the first covering size wider than twice
                        // the target. For a 960 target, a width of 2000 ends it.
                        if (width > targetWidth * 2) {
                            break;
                        }
                        // Compares bit patterns, so ratios must be exactly equal: 720/1280 and
                        // 1080/1920 both give 0.5625 and match.
                        if (Double.doubleToLongBits(targetRatio) == Double.doubleToLongBits(height * 1.0d / width)) {
                            return size;
                        }
                    }
                }
            }
            for (int index = sizes.size() - 1; index >= 0; index--) {
                TEFrameSizei size = (TEFrameSizei) ListProtector.get(sizes, index);
                if (size.width >= targetWidth && size.height >= targetHeight) {
                    return size;
                }
            }
        }
        int has1280 = 0;
        int has1920 = 0;
        // Each element is cast to TEFrameSizei, so any other element type throws
        // ClassCastException.
        for (TEFrameSizei size : (List<TEFrameSizei>) sizes) {
            int width = size.width;
            if (width == targetWidth && size.height == targetHeight) {
                return size;
            }
            if (width == 960) {
                if (size.height == 540) {
                    has960 = 1;
                }
                continue;
            }
            if (width == 1280) {
                if (size.height == 720) {
                    has1280 = 1;
                }
                continue;
            }
            if (width == 1920 && size.height == 1080) {
                has1920 = 1;
            }
        }
        // Fall back to the smallest standard size that covers the target
        if (has960 != 0 && targetWidth <= 960 && targetHeight <= 540) {
            return new TEFrameSizei(960, 540);
        }
        // For a 1000x600 target the 960 fallback fails on width, so 1280x720 is returned if the
        // list held it.
        if (has1280 != 0 && targetWidth <= 1280 && targetHeight <= 720) {
            return new TEFrameSizei(1280, 720);
        }
        if (has1920 != 0 && targetWidth <= 1920 && targetHeight <= 1080) {
            return new TEFrameSizei(1920, 1080);
        }
        return null;
    }
}
