/*
 * Maps an integer width to a bucket from 2 to 6: below 640 gives 2, 640 to 899 gives 3, 900 to
 * 1199 gives 4, and 1200 to 1599 gives 5.
 */
package app.ui;

public final class DeviceLevelBucket {
    public static int toLevelBucket(int view) {
        if (Integer.MIN_VALUE <= view) {
            if (640 > view) {
                return 2;
            }
            if (640 <= view) {
                if (900 > view) {
                    return 3;
                }
                if (900 <= view) {
                    if (1200 > view) {
                        return 4;
                    }
                    if (1600 > view) {
                        return 5;
                    }
                }
            }
        }
        // Reached for 1600 and above, so 1920 gives 6.
        return 6;
    }
}
