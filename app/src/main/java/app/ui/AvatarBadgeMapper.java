/*
 * Maps a numeric badge key to a drawable resource id for an avatar badge. It returns a boxed
 * Integer so that a key with no mapping yields null instead of a resource id.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

public final class AvatarBadgeMapper {

    public static final int DEFAULT = 0;

    /**
     * Walks the chain of key comparisons and returns the first match. Keys 1 through 20 each get a
     * drawable, and 8 and 9 share one branch.
     */
    public static Integer resolve(long key) {
        // Stays null when no branch matches, so 0, negative keys and anything above 20 return
        // null, which callers must handle.
        Integer res = null;
        if (key == 1L) {
            res = Integer.valueOf(R.drawable.epq);
        } else if (key == 2L) {
            res = Integer.valueOf(R.drawable.epm);
        } else if (key == 3L) {
            res = Integer.valueOf(R.drawable.epl);
        } else if (key == 4L) {
            res = Integer.valueOf(R.drawable.epn);
        } else if (key == 6L) {
            res = Integer.valueOf(R.drawable.epo);
        } else if (key == 7L) {
            res = Integer.valueOf(R.drawable.ely);
        } else if (key == 9L || key == 8L) {
            res = Integer.valueOf(R.drawable.d6t);
        } else if (key == 5L) {
            res = Integer.valueOf(R.drawable.epp);
        } else if (key == 10L) {
            res = Integer.valueOf(R.drawable.epk);
        } else if (key == 11L) {
            res = Integer.valueOf(R.drawable.epj);
        } else if (key == 12L) {
            res = Integer.valueOf(R.drawable.eph);
        } else if (key == 13L) {
            res = Integer.valueOf(R.drawable.epr);
        } else if (key == 14L) {
            res = Integer.valueOf(R.drawable.ex7);
        } else if (key == 15L) {
            res = Integer.valueOf(R.drawable.ex_);
        } else if (key == 16L) {
            res = Integer.valueOf(R.drawable.ex9);
        } else if (key == 17L) {
            res = Integer.valueOf(R.drawable.ex8);
        } else if (key == 18L) {
            res = Integer.valueOf(R.drawable.ex6);
        } else if (key == 19L) {
            res = Integer.valueOf(R.drawable.ewb);
        } else if (key == 20L) {
            res = Integer.valueOf(R.drawable.eyb);
        }
        return res;
    }
}
