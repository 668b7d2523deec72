/*
 * Per-page state kept in PageEventTracker.pageStates: the bound channel, the pending red dot, the
 * red-dot map and the page ids.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class PageState10 {
    public DataChannel channel;
    public RedDotType pendingRedDot;
    public final ConcurrentHashMap<String, RedDotType> redDots = new ConcurrentHashMap<>();
    public final HashSet<String> pageIds = new HashSet<>();
}
