package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Pager callbacks that also carry the Aweme of the page involved.
 */
public interface AwemePageChangeListener {
    void onPageScrollStateChanged(int i);

    void onPageScrolled(int i, float f, int i2, Aweme aweme);

    void onPageSelected(Aweme aweme);
}
