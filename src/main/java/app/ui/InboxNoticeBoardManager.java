/*
 * Declares the notice board manager that the Skylight view holders get from ILiveOuterService. It
 * covers sessions, page opening, queued items, timing, click tracking, anchor data and a set of
 * noticed user ids. The only part these view holders use is the noticed-id set: they read it, add
 * an id, and hand it back.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;

public interface InboxNoticeBoardManager {
    PerformanceTracker2 createOperation(final DraweeImageView view);

    PerformanceTracker2 createOperationFor(final DraweeImageView view, final boolean b);

    SceneTypeProvider createSession(final WeakReference<View> weakReference, final PodSource podSource, final WeakReference<BubbleController2> weakReference2, final boolean b);

    void dismiss();

    void clearCache();

    void clearNotices();

    PodResult openPage(final SceneTypeProvider sceneTypeProvider, final WeakReference<Context> weakReference);

    void queueItems(final ArrayList list, final int n);

    void recordDuration(final int n, final long n2, final String s);

    void refresh();

    /**
     * Takes the whole set, not just the added ids; callers pass back the same instance they got
     * from getNoticedUserIds after adding to it.
     */
    void saveNoticedUserIds(final HashSet<String> set);

    void setEnabled(final boolean b);

    boolean setVisible(final boolean b);

    void showBoard();

    boolean shouldSkip();

    void startActivity(final HostActivity hostActivity, final Intent intent);

    boolean isAdShown();

    boolean isExpired();

    boolean isPlaying();

    boolean isSwitchOn();

    boolean getIsFollowWidgetExp();

    boolean isNoticeBoardReady();

    long getElapsedTime();

    Pair getPair();

    FollowBubbleState getState();

    String formatTime(final long n);

    BubbleController2 getRetryTask();

    BubbleController2 getTask();

    /**
     * The returned set is modified by callers and then passed to saveNoticedUserIds; because it is
     * a set, adding an id that is already present leaves it unchanged.
     */
    HashSet<String> getNoticedUserIds();

    String getAnchorName(final String key);

    String getCurrentPage();

    int getAnchorPosition();

    int getWidgetAnchorNum();

    void loadAvatar(final View view, final String url);

    void setAnchorName(final String name);

    void setPosition(final int position);

    void showNoticeList(final int position, final Context context, final List notices);

    void trackClick(final String module);

    boolean isLiveEnabled();
}
