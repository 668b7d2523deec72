/*
 * Pager callbacks for scroll state, scroll progress and selection; the progress and selection
 * calls also carry the Aweme involved.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface AwemePageChangeListener {
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels, Aweme aweme);

    void onPageSelected(Aweme aweme);
}
