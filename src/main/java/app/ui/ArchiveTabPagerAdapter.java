/*
 * Pager adapter with one page per entry in the given StoryViewMode list, in list order. CALENDAR
 * gets a calendar fragment. LIST and THOUGHT both get a list fragment, told apart by its
 * is_thought_page argument.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.story.archive2.calendar.StoryArchiveV2CalendarFragment;
import com.ss.android.ugc.aweme.story.archive2.list.StoryArchiveV2ListFragment;

import java.util.List;

import kotlin.Pair;

public final class ArchiveTabPagerAdapter extends FragmentStateAdapter {
    public final List<StoryViewMode> tabs;

    public ArchiveTabPagerAdapter(Fragment fragment, List<? extends StoryViewMode> list) {
        super(fragment);
        this.tabs = (List<StoryViewMode>) list;
    }

    /**
     * Builds a list fragment whose arguments bundle holds only the is_thought_page flag, which is
     * true for the thought tab.
     */
    public static StoryArchiveV2ListFragment newListFragment(boolean isThoughtPage) {
        StoryArchiveV2ListFragment storyArchiveV2ListFragment = new StoryArchiveV2ListFragment();
        Pair[] pairArr = new Pair[1];
        pairArr[0] = new Pair("is_thought_page", isThoughtPage ? Boolean.TRUE : Boolean.FALSE);
        storyArchiveV2ListFragment.setArguments(BundleHelper.bundleOf(pairArr));
        return storyArchiveV2ListFragment;
    }

    @Override
    public final Fragment createFragment(int position) {
        // The mode at a position decides the page's fragment. For example, with [CALENDAR, LIST],
        // position 1 yields a list fragment with is_thought_page false.
        StoryViewMode mode = ListProtector.get(this.tabs, position);
        switch (mode) {
            case CALENDAR:
                return new StoryArchiveV2CalendarFragment();
            case LIST:
                return newListFragment(false);
            case THOUGHT:
                return newListFragment(true);
            default:
                // A mode with no case above ends here, so a new StoryViewMode value needs its own
                // branch to get a page.
                throw new NoWhenBranchException();
        }
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }
}
