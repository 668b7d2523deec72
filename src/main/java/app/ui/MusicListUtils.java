/*
 * Numbers newly added music models so that they continue from the last ranked model in the current
 * list.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class MusicListUtils {

    public static final int ZERO = 0;

    public static void assignRanks(List current, List newList) {
        Object currentWithRank = null;
        // walk backwards to find the last ranked entry
        for (ListIterator iterator = current.listIterator(current.size()); iterator.hasPrevious(); ) {
            MusicModel musicModel = (MusicModel) iterator.previous();
            currentWithRank = null;
            if (musicModel.getRank() > 0) {
                currentWithRank = musicModel;
                break;
            }
        }
        MusicModel musicModel2 = (MusicModel) currentWithRank;
        // If current holds ranks 1, 2, 3 and then an unranked entry, the backwards walk finds rank
        // 3 and new entries start at 4. With no ranked entry, numbering starts at 1.
        int rank = musicModel2 != null ? musicModel2.getRank() + 1 : 1;
        Iterator iterator2 = newList.iterator();
        while (iterator2.hasNext()) {
            MusicModel musicModel3 = (MusicModel) iterator2.next();
            Music music = musicModel3.getMusic();
            String promotionTag = music != null ? music.getPromotionTag() : null;
            // promoted entries are left unranked
            if (promotionTag == null || promotionTag.length() == 0) {
                musicModel3.setRank(rank);
                rank = rank + 1;
            }
        }
    }
}
