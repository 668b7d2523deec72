/*
 * Contract for a tab pager adapter: fragment, tag and title lookup by index, index resolution,
 * item teardown and change notification.
 */
package app.ui;

import androidx.fragment.app.Fragment;

public interface TabPagerAdapter2 {

    Fragment getFragment(int i, boolean z);

    String getTabTag(int i, boolean z);

    int resolveIndex(int i, boolean z);

    int findIndex(int i, boolean z);

    void destroyItems();

    String getTitle(int i);

    Fragment getCurrentFragment();

    void notifyDataSetChanged();

    int getCount();
}
