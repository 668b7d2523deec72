/*
 * Scrolls the mention list when a letter on the index bar is picked. It turns a section index into
 * the list position where that section starts.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.mention.ui.assem.VideoCaptionMentionRecommendListAssem;

import java.util.ArrayList;

public final class MentionListScroller implements LetterSelectListener {
    public final VideoCaptionMentionRecommendListAssem assem;

    public MentionListScroller(VideoCaptionMentionRecommendListAssem assem) {
        this.assem = assem;
    }

    // Scrolls to the first item of the selected section by summing the sizes of the sections before it.
    @Override
    public final void onIndexSelected(int index) {
        // The list must use a LinearLayoutManager, or this cast throws.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.assem.getListView().getLayoutManager();
        int i = 0;
        IndexLetterBar indexLetterBar = (IndexLetterBar) this.assem.indexLetterBarLazy.getValue();
        // The loop stops at the smaller of index and the section count. With sizes [3, 5, 2] and
        // index 2 the position is 3 + 5 = 8, and an index past the end scrolls to the total, 10.
        for (int i2 = 0; i2 < ((ArrayList) indexLetterBar.sectionSizes).size() && i2 < index; i2++) {
            i += ((Number) ListProtector.get(indexLetterBar.sectionSizes, i2)).intValue();
        }
        // An offset of 0 puts the section's first item at the top edge of the list.
        linearLayoutManager.scrollToPositionWithOffset(i, 0);
    }
}
