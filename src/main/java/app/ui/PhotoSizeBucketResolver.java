/*
 * Picks the first size bucket whose range, min inclusive and max exclusive, contains the smaller
 * of the two sides, or UNKNOWN; for 720x1280 the value tested is 720.
 */
package app.ui;

public final class PhotoSizeBucketResolver {

    public static PhotoSizeBucket resolveSizeBucket(int i, int i2) {
        int iMin = Math.min(i, i2);
        for (PhotoSizeBucket photoSizeBucket : PhotoSizeBucket.values()) {
            if (iMin < photoSizeBucket.maxSize && iMin >= photoSizeBucket.minSize) {
                return photoSizeBucket;
            }
        }
        return PhotoSizeBucket.UNKNOWN;
    }
}
