/*
 * Feeds a fragment view pager from a list of comment page tabs, where each tab's page info
 * supplies the fragment and a stable item id. Each call rebuilds the fragment list from the tabs,
 * so the count, the positions and the titles always follow the current tabs list. Titles and icons
 * come from fragments that implement CommentIconProvider. Icons are also gated by
 * AwemeChecker.isIconEnabled. Removed pages have their fragment taken out through a fragment
 * transaction.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.commentv2.actionbar.AbsCommentPageTab;

import java.util.ArrayList;
import java.util.List;

public final class CommentPageTabAdapter extends FragmentPagerAdapterBase implements PagerAdapterMarker {
    public final FragmentManager fragmentManager;
    /**
     * Source of truth for the pager, read on every adapter call and never copied.
     */
    public final List<AbsCommentPageTab> tabs;

    /**
     * Maps each tab to its page fragment in tab order, so index i of the result matches
     * tabs.get(i).
     */
    public final List<Fragment> getTabFragments() {
        List<AbsCommentPageTab> list = tabs;
        // sizeOrDefault supplies the initial capacity, with 10 as the fallback value.
        ArrayList<Fragment> result = new ArrayList<>(CollectionUtils2.sizeOrDefault(list, 10));
        for (AbsCommentPageTab tab : list) {
            result.add(tab.getPageInfo().fragment);
        }
        return result;
    }

    @Override
    public final int getCount() {
        return getTabFragments().size();
    }

    @Override
    public final Fragment getItem(int position) {
        return ListProtector.get(getTabFragments(), position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids come from the tab's page info, not from the position, so a tab that moves keeps its
        // id.
        return ListProtector.get(tabs, position).getPageInfo().itemId;
    }

    /**
     * When the fragment is still present its current index is returned, which lets the pager move
     * a reordered page without recreating it.
     */
    @Override
    public final int getItemPosition(Object object) {
        // -2 marks the item as no longer present
        return ListUtils17.contains(getTabFragments(), object) ? getTabFragments().indexOf(object) : -2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        Fragment frg = ListProtector.get(getTabFragments(), position);
        if (frg instanceof CommentIconProvider) {
            CommentIconProvider provider = (CommentIconProvider) frg;
            return provider.getTitle(null);
        }
        // Fragments without an icon provider get an empty title, not null.
        return "";
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The fragment is removed and committed at once, so the next instantiation for that
        // position adds a fresh one.
        FragmentOps transaction = fragmentManager.LJIIJ();
        transaction.remove((Fragment) object);
        transaction.commit();
    }

    /**
     * Returns null only when there are no tabs.
     */
    public final View getTabView(int position) {
        if (getTabFragments().isEmpty()) {
            return null;
        }
        // An out-of-range position falls back to the first fragment, e.g. position 5 or -1 with
        // three tabs uses index 0.
        Fragment fragment = (0 <= position && position < getTabFragments().size()) ? ListProtector.get(getTabFragments(), position) : ListProtector.get(getTabFragments(), 0);
        if (fragment instanceof RootViewProvider2) {
            return ((RootViewProvider2) fragment).getView3();
        }
        // Fragments that do not expose a root view have their tab view searched for inside their
        // own view.
        return TabViewHelper.findTabView(fragment.getView());
    }

    @Override
    public final Drawable getPageIcon(int position) {
        // When icons are disabled every page has no icon, whatever its fragment supports.
        if (!AwemeChecker.isIconEnabled()) {
            return null;
        }
        Fragment frg = ListProtector.get(getTabFragments(), position);
        if (frg instanceof CommentIconProvider) {
            CommentIconProvider provider = (CommentIconProvider) frg;
            return provider.getDefaultDrawable();
        }
        return null;
    }

    @Override
    public final Drawable getPageDrawable(int position, Context context) {
        // Same as getPageIcon, except that the provider builds the drawable from the given
        // context.
        if (!AwemeChecker.isIconEnabled()) {
            return null;
        }
        Fragment frg = ListProtector.get(getTabFragments(), position);
        if (frg instanceof CommentIconProvider) {
            CommentIconProvider provider = (CommentIconProvider) frg;
            return provider.getContextDrawable(context);
        }
        return null;
    }

    public CommentPageTabAdapter(FragmentManager fragmentManager, List<AbsCommentPageTab> tabs) {
        super(fragmentManager, 0);
        this.fragmentManager = fragmentManager;
        this.tabs = tabs;
    }
}
