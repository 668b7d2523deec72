/*
 * Scales a size down to fit inside a bounding box while keeping its aspect ratio, and never
 * enlarges it.
 */
package app.ui;

public final class SizeCalculator {
    public static final CalculatedSize fitSize(int originWidth, int originHeight, int maxWidth, int maxHeight) {
        if (originWidth <= 0 || originHeight <= 0 || maxWidth <= 0 || maxHeight <= 0) {
            // Any non-positive dimension gives (0, 0) before any division can happen.
            return new CalculatedSize(0, 0);
        }
        if (originWidth <= maxWidth && originHeight <= maxHeight) {
            return new CalculatedSize(originWidth, originHeight);
        }
        float height = originHeight;
        float width = originWidth;
        // Scale to the max width first; fall back to the max height if that overflows
        int heightA = (int) (height / width * maxWidth);
        int widthB = (int) (width / height * maxHeight);
        // Example: 4000x3000 into 1000x1000 gives heightA 750, so (1000, 750); 3000x4000 gives
        // heightA 1333, too tall, so widthB 750 and (750, 1000); the int casts truncate fractions.
        if (heightA <= maxHeight) {
            return new CalculatedSize(maxWidth, heightA);
        }
        return new CalculatedSize(widthB, maxHeight);
    }
}
