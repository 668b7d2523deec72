/*
 * Pager adapter over parallel fragment and title lists, where the fragment list alone sets the
 * page count. Positions at or past that count yield a null title or a fresh empty Fragment instead
 * of an exception.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class FriendsTabPagerAdapter extends FragmentPagerAdapterBase {
  public final List<Fragment> fragments;
  public final List<String> titles;

  public FriendsTabPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments, List<String> titles) {
    // Passes behavior flag 1 to the base adapter.
    super(fragmentManager, 1);
    this.fragments = fragments;
    this.titles = titles;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // The bound is checked against fragments, not titles, so the title lookup relies on both lists
    // having the same length.
    return this.fragments.size() > position ? ListProtector.get(this.titles, position) : null;
  }

  @Override
  public Fragment getItem(int position) {
    // A position past the end gets a new blank Fragment rather than throwing.
    return this.fragments.size() > position ? (Fragment) ListProtector.get(this.fragments, position) : new Fragment();
  }

  @Override
  public int getCount() {
    return this.fragments.size();
  }
}
