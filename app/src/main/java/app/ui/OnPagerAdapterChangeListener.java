/*
 * Callback told of an adapter change on a ViewPager, receiving that pager and two PagerAdapter
 * arguments.
 */
package app.ui;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public interface OnPagerAdapterChangeListener {
    void onAdapterChanged(ViewPager viewPager,
                          PagerAdapter adapterArgument,
                          PagerAdapter adapterArgument0);
}
