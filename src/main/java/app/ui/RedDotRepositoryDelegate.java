/*
 * Wraps a BaseRedDotImpl and forwards every RedDotRepository call to it, passing arguments and
 * return values straight through. Callers can hold this one concrete type while the implementation
 * behind it is chosen at construction, as RepositoryFactory does.
 */
package app.ui;

import com.ss.android.ugc.aweme.dot.BaseRedDotImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friendstab.model.NewContentResponse;
import com.ss.android.ugc.aweme.friendstab.model.SingleTabCounter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Pair;

public final class RedDotRepositoryDelegate implements RedDotRepository {
    /**
     * Set once in the constructor and read by every method, so a null delegate fails on the first
     * call.
     */
    public final RedDotRepository delegate;

    /**
     * Takes a BaseRedDotImpl; it must implement RedDotRepository for this assignment to compile.
     */
    public RedDotRepositoryDelegate(BaseRedDotImpl delegate) {
        this.delegate = delegate;
    }

    @Override
    public final ArrayList<Integer> createdSource() {
        return delegate.createdSource();
    }

    @Override
    public final void onTabEvent(String action, String tag) {
        delegate.onTabEvent(action, tag);
    }

    @Override
    public final void updateNewContent(NewContentResponse resp, RedDotSource source) {
        delegate.updateNewContent(resp, source);
    }

    @Override
    public final void reset() {
        // reset and clearTabCounters are separate calls on the delegate; this wrapper adds no
        // ordering between them.
        delegate.reset();
    }

    @Override
    public final CopyOnWriteArrayList<SingleTabCounter> getTabCounters() {
        // Passes on whatever list the delegate returns. FriendsTabDot iterates it to fill
        // dotCounts, and a CopyOnWriteArrayList can be iterated while it is being changed.
        return delegate.getTabCounters();
    }

    @Override
    public final void onAwemeWatched(Aweme aweme, List feedTypes) {
        delegate.onAwemeWatched(aweme, feedTypes);
    }

    @Override
    public final Pair<Boolean, String> shouldShowRedDot(RedDotSource source) {
        // The pair comes straight from the delegate for each call, with no caching here.
        return delegate.shouldShowRedDot(source);
    }

    @Override
    public final void onPageCreated(boolean enabled) {
        delegate.onPageCreated(enabled);
    }

    @Override
    public final void clearTabCounters() {
        delegate.clearTabCounters();
    }

    @Override
    public final BeforeEnterInfo getNoticeState() {
        return delegate.getNoticeState();
    }

    @Override
    public final ArrayList<Integer> getTabFeedTypes() {
        return delegate.getTabFeedTypes();
    }

    @Override
    public final RedDotMetadata getDotStats() {
        return delegate.getDotStats();
    }

    @Override
    public final void onHideRedDotOnEnter(String action, String tag) {
        delegate.onHideRedDotOnEnter(action, tag);
    }

    @Override
    public final ArrayList getRepostUnread() {
        return delegate.getRepostUnread();
    }

    @Override
    public final RedDotHost getDotInfo() {
        return delegate.getDotInfo();
    }

    @Override
    public final void onTabReset(String tab) {
        delegate.onTabReset(tab);
    }

    @Override
    public final void onNewContentError(Throwable error, RedDotSource source) {
        delegate.onNewContentError(error, source);
    }

    @Override
    public final ArrayList<Integer> getFeedTypes(String tab) {
        return delegate.getFeedTypes(tab);
    }

    @Override
    public final boolean hasRedDot() {
        return delegate.hasRedDot();
    }

    @Override
    public final int getTabDotCount(String tab) {
        return delegate.getTabDotCount(tab);
    }

    @Override
    public final CopyOnWriteArrayList<SingleTabCounter> getRepostTabCounters() {
        return delegate.getRepostTabCounters();
    }

    @Override
    public final boolean hasRepostDot() {
        return delegate.hasRepostDot();
    }

    @Override
    public final int getTabCount(String tab) {
        return delegate.getTabCount(tab);
    }

    @Override
    public final SocialTabNotice getSocialTabNoticeData() {
        return delegate.getSocialTabNoticeData();
    }

    @Override
    public final void removeRedDotByUid(String uid, MuteType callback) {
        delegate.removeRedDotByUid(uid, callback);
    }
}
