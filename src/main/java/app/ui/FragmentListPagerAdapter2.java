/*
 * Serves pager pages from two parallel lists supplied by the caller: position indexes fragments
 * for getItem and titles for getPageTitle, while the page count comes from fragments alone.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class FragmentListPagerAdapter2 extends FragmentPagerAdapterBase {
  public final List<Fragment> fragments;
  public final List<String> titles;

  @Override
  public final CharSequence getPageTitle(int position) {
    return ListProtector.get(titles, position);
  }

  @Override
  public final Fragment getItem(int position) {
    return ListProtector.get(fragments, position);
  }

  @Override
  public final int getCount() {
    // Titles are not counted, so titles needs an entry at every position whose title the pager
    // requests.
    return fragments.size();
  }

  public FragmentListPagerAdapter2(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
    // 1: only the primary fragment is resumed
    super(fm, 1);
    this.fragments = fragments;
    this.titles = titles;
  }
}
