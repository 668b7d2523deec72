/*
 * Maps a numeric level to drawables and colors, and binds a badge image. Every lookup shares the
 * same bands of exact values: 100 to 500, 600 to 1000, and 1100 to 1500. Each band has its own
 * result, and any other value falls to a default, including 0, negatives and values like 150.
 * getGradientColors also lists 1600 to 2000, which return the same colors as its default.
 * bindBadge picks between two badge lookups with a progress-versus-target check.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class ProgressLevelResources {
    /**
     * Level 0 matches no band, so any lookup here yields its default result.
     */
    public static final int DEFAULT_LEVEL = 0;

    /**
     * Example: level 700 returns ekp, and level 1600 returns the default ekj.
     */
    public static int getBadgeDrawable(int level) {
        switch (level) {
            case 100:
            case 200:
            case 300:
            case 400:
            case 500:
                return R.drawable.eks;
            case 600:
            case 700:
            case 800:
            case 900:
            case 1000:
                return R.drawable.ekp;
            case 1100:
            case 1200:
            case 1300:
            case 1400:
            case 1500:
                return R.drawable.ekm;
            default:
               return R.drawable.ekj;
        }
    }


    /**
     * Example: level 1200 gives -14090120, and a null level that ProgressBadgeHolder maps to 0
     * gives -12049152.
     */
    public static int getStrokeColor(int level) {
        switch (level) {
            case 100:
            case 200:
            case 300:
            case 400:
            case 500:
                return -11272142;
            case 600:
            case 700:
            case 800:
            case 900:
            case 1000:
                return -11727872;
            case 1100:
            case 1200:
            case 1300:
            case 1400:
            case 1500:
                return -14090120;
            default:
                return -12049152;
        }
    }

    /**
     * Allocates a new three-element array on each call, so a caller can modify the result without
     * affecting later calls.
     */
    public static int[] getGradientColors(int level) {
        switch (level) {
            case 100:
            case 200:
            case 300:
            case 400:
            case 500:
                return new int[] { -3600, -9769, -11824 };
            case 600:
            case 700:
            case 800:
            case 900:
            case 1000:
                return new int[] { -4123, -9277, -13657 };
            case 1100:
            case 1200:
            case 1300:
            case 1400:
            case 1500:
                return new int[] { -918529, -2035457, -4135425 };
            case 1600:
            case 1700:
            case 1800:
            case 1900:
            case 2000:
                return new int[] { -3142, -6779, -11437 };
            default:
                return new int[] { -3142, -6779, -11437 };
        }
    }

    /**
     * Makes the image visible, then uses the getReachedBadgeDrawable result only when target is
     * positive and progress does not exceed it. Example at level 300: progress 8 with target 10
     * gives ekt, progress 12 gives eks, and target 0 gives eks.
     */
    public static void bindBadge(int level, int progress, int target, AvatarView6 avatarView6) {
        if (avatarView6 == null) {
            return;
        }
        ViewUtils5.setVisibility(avatarView6, 0);
        avatarView6.setActualImageResource((target <= 0 || progress > target) ? getBadgeDrawable(level) : getReachedBadgeDrawable(level));
    }

    /**
     * Used by bindBadge when progress has not passed a positive target; level 500 gives ekt.
     */
    public static int getReachedBadgeDrawable(int level) {
        switch (level) {
            case 100:
            case 200:
            case 300:
            case 400:
            case 500:
                return R.drawable.ekt;
            case 600:
            case 700:
            case 800:
            case 900:
            case 1000:
                return R.drawable.ekq;
            case 1100:
            case 1200:
            case 1300:
            case 1400:
            case 1500:
                return R.drawable.ekn;
            default:
               return R.drawable.ekk;
        }
    }

    /**
     * Same banding as the other lookups: level 100 gives dot, level 1600 gives don.
     */
    public static int getDotDrawable(int level) {
        switch (level) {
            case 100:
            case 200:
            case 300:
            case 400:
            case 500:
                return R.drawable.dot;
            case 600:
            case 700:
            case 800:
            case 900:
            case 1000:
                return R.drawable.dor;
            case 1100:
            case 1200:
            case 1300:
            case 1400:
            case 1500:
                return R.drawable.dop;
            default:
               return R.drawable.don;
        }
    }
}
