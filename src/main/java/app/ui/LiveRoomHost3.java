/*
 * Contract for the merge helper that LiveCardDelegate and LiveCardListener reach through
 * LivePlayHelper. It covers parameter maps, status, availability, touch hit-testing, layout
 * updates, and setters for source, request, time and style.
 */
package app.ui;

import Y.ARunnableS91S0100000_6;

import android.widget.FrameLayout;

import java.util.Map;

import kotlin.Pair;

import webcast.data.FeedCard;

public interface LiveRoomHost3 {
    void attachView(FrameLayout frameLayout);

    void bindFeedCard(FeedCard feedCard);

    void bindFrame(SeiFrameInfo seiFrameInfo, FrameLayout frameLayout);

    Map<String, String> getExtraParams();

    Map<String, String> getParams();

    Long getRoomId();

    int getStatus();

    boolean isAvailable();

    boolean isEnabled();

    boolean isTouchInside(Pair<Float, Float> pair);

    void putParams(Map<String, String> map);

    /**
     * LiveCardDelegate.runWhenReady hands its task here together with the live container.
     */
    void runOnLayout(ARunnableS91S0100000_6 aRunnableS91S0100000_6, FrameLayout frameLayout);

    void setCardStyle(int i);

    void setDuration(Long l);

    void setEnterFromMerge(String str);

    void setRequestId(String str);

    void setSource(String str);

    void setStatus(Integer num);

    void setTime(long j);

    void setVisible(boolean z);

    /**
     * LiveCardDelegate passes true from onPrepared and false from onHidden.
     */
    void updateLayout(FrameLayout frameLayout, boolean z);
}
