/*
 * Singleton IFollowFeedService that adds no behaviour of its own. Every overridden method passes
 * its arguments unchanged to the instance captured in delegate and returns that instance's result,
 * so return values, nulls and exceptions all come straight from it. The delegate has no
 * synchronisation of its own, so any thread-safety or required call order comes from the delegate.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.assem.arch.view.UIContentAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser;
import com.ss.android.ugc.aweme.follow.presenter.FollowFeed;
import com.ss.android.ugc.aweme.follow.service.FollowFeedServiceImpl;
import com.ss.android.ugc.aweme.service.IFollowFeedService;

import java.util.List;

public final class FollowFeedServiceDelegate implements IFollowFeedService {
    /**
     * Made during class initialisation, so delegate is resolved the first time this class is used.
     */
    public static final FollowFeedServiceDelegate INSTANCE = new FollowFeedServiceDelegate();
    /**
     * Read once per instance at construction; if FollowFeedServiceImpl.getInstance later returned
     * a different object, this field would still point to the old one.
     */
    public final IFollowFeedService delegate = FollowFeedServiceImpl.getInstance();

    /**
     * Public, so more instances can be made; each one captures whatever getInstance returns at
     * that moment.
     */
    public FollowFeedServiceDelegate() {
    }

    @Override
    public final void showFollowFeedUsers(Context context, List<FollowingInterestUser> list) {
        this.delegate.showFollowFeedUsers(context, list);
    }

    @Override
    public final NoticeNetworkPartner getNetworkPartner() {
        return this.delegate.getNetworkPartner();
    }

    @Override
    public final void prepareFeed(Context context) {
        this.delegate.prepareFeed(context);
    }

    @Override
    public final void release() {
        this.delegate.release();
    }

    @Override
    public final void loadFollowFeed(String latestCursor, FeedLoadCallback callback) {
        // The cursor and callback pass through untouched, so when and on which thread the callback
        // runs is up to the delegate.
        this.delegate.loadFollowFeed(latestCursor, callback);
    }

    @Override
    public final void removeFollowFeedItem(String itemId) {
        this.delegate.removeFollowFeedItem(itemId);
    }

    @Override
    public final FollowFeedAdapter getFollowFeedAdapter(HostActivity context) {
        return this.delegate.getFollowFeedAdapter(context);
    }

    @Override
    public final boolean isFollowFeedVisible(ShareEvent event) {
        return this.delegate.isFollowFeedVisible(event);
    }

    @Override
    public final AssemHost<? extends AssemComponent> getFollowFeedState() {
        return this.delegate.getFollowFeedState();
    }

    @Override
    public final IdleTask getFollowFeedHeader(Context context) {
        return this.delegate.getFollowFeedHeader(context);
    }

    @Override
    public final boolean isFollowFeedLoading() {
        return this.delegate.isFollowFeedLoading();
    }

    @Override
    public final void clearFollowFeed() {
        this.delegate.clearFollowFeed();
    }

    @Override
    public final Fragment getFollowFeedFragment() {
        return this.delegate.getFollowFeedFragment();
    }

    @Override
    public final AssemHost<? extends AssemComponent> getFollowFeedPager() {
        return this.delegate.getFollowFeedPager();
    }

    @Override
    public final void setFollowFeedTimestamp(long timestamp) {
        this.delegate.setFollowFeedTimestamp(timestamp);
    }

    @Override
    public final void setFollowFeedRead(String awemeId, boolean visible) {
        this.delegate.setFollowFeedRead(awemeId, visible);
    }

    @Override
    public final void scrollFollowFeed(int pos, int bottom) {
        this.delegate.scrollFollowFeed(pos, bottom);
    }

    /**
     * Returns the delegate's list as is; no copy is made here, so changes to it reach the
     * delegate's list.
     */
    @Override
    public final List<Aweme> mapFollowFeedAwemes(List<? extends FollowFeed> feeds) {
        return this.delegate.mapFollowFeedAwemes(feeds);
    }

    @Override
    public final int getFollowFeedCount() {
        return this.delegate.getFollowFeedCount();
    }

    @Override
    public final AssemHost<? extends UIContentAssem> getFollowFeedAssem() {
        return this.delegate.getFollowFeedAssem();
    }

    @Override
    public final long getFollowFeedLastId() {
        return this.delegate.getFollowFeedLastId();
    }

    @Override
    public final int indexFollowFeedFragment(Fragment fragment) {
        return this.delegate.indexFollowFeedFragment(fragment);
    }

    @Override
    public final void resumeFollowFeed() {
        this.delegate.resumeFollowFeed();
    }

    @Override
    public final void pauseFollowFeed() {
        this.delegate.pauseFollowFeed();
    }

    @Override
    public final boolean isFollowFeedActive() {
        return this.delegate.isFollowFeedActive();
    }

    @Override
    public final void refreshComment(Fragment fragment) {
        this.delegate.refreshComment(fragment);
    }
}
