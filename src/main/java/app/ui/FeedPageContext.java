/*
 * Interface through which feed components read and update the state of a feed page, such as the
 * current and previous items, the entry method and the event type. It also gives access to the
 * page's panel, context and fragment and registers a child play listener.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.panel.IBaseListFragmentPanel;

import java.util.HashMap;

public interface FeedPageContext {
    PageInfo4 findHolderByTag(String str);
    int getPageType();
    String getEnterMethod();
    void setEnterMethod2(String str);
    Aweme getCurrentAweme();
    void setCurrentAweme(Aweme item);
    Aweme getPreviousAweme();
    Aweme getAwemeOf(PageInfo4 holder);
    HashMap<String, String> getExtraParams();
    IBaseListFragmentPanel getPanel();
    String getEventType();
    void setEventType(String str);
    void setRefreshing(boolean refreshing);
    Context getContext();
    void setListener(ChildPlayListener childPlayListener);
    Aweme getAweme7();
    Fragment getFragment();
}
