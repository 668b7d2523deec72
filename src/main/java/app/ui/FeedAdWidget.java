/*
 * Contract for an ad widget tied to a feed item. Implementations receive a DataCenter, an Aweme,
 * an event type and a size listener. They control visibility and alpha, run a start, pause, resume
 * and release cycle, report their on-screen rect and playing state, and handle show, dismiss,
 * clear and play end.
 */
package app.ui;

import android.graphics.Rect;

import com.ss.android.ugc.aweme.ad.feed.playfun.IAdPlayFunAbility;
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface FeedAdWidget {

    void attachDataCenter(DataCenter dataCenter);

    void bindAweme(Aweme aweme);

    void clear();

    void dismiss();

    void setVisibility(int visibility);

    void setAlpha(float alpha);
    
    void setPlayFunAbility(IAdPlayFunAbility ability);

    Rect getWidgetRect();

    boolean isPlaying();

    void onPlayEnd();

    void pause();

    void release();

    void resume();

    void setEventType(String eventType);

    void setListener(SizeHolder listener);

    void show();

    void start();
}
