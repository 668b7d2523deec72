/*
 * Returns the picture count from whichever of the two known PicLoadConfig types it is given.
 */
package app.ui;

public final class PicLoadConfigUtil {
    public static int countOf(PicLoadConfig picLoadConfig) {
        if (picLoadConfig instanceof NormalPicLoadConfig) {
            return ((NormalPicLoadConfig) picLoadConfig).count;
        }
        // Any other implementation, and null as well, throws NoWhenBranchException.
        if (!(picLoadConfig instanceof AlgoPicLoadConfig)) {
            throw new NoWhenBranchException();
        }
        return ((AlgoPicLoadConfig) picLoadConfig).picAlgoCount;
    }
}
