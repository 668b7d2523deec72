/*
 * A one-argument state reducer that sets a video's comment count to its stored count plus an
 * offset. It looks up the Aweme through IAwemeService by aid, or uses the one passed in when the
 * lookup gives null. It adds the offset to that Aweme's comment count and writes the total back
 * through the service, and also onto the passed Aweme when updateAweme is set. It then posts a
 * VideoEvent and returns a copy of the CommentSyncState that holds a one-shot count event.
 */
package app.ui;

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeStatistics;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function1;

public final class CommentCountSyncAction extends LambdaBase implements Function1 {
    public final String aid;
    public final Aweme aweme;
    public final long offset;
    public final boolean updateAweme;

    @Override
    public final Object invoke(Object state) {
        CommentSyncState prevState = (CommentSyncState) state;
        long originalCount;
        Aweme savedAweme = ServiceManager.get().getService(IAwemeService.class).getAwemeById(aid);
        // The service's Aweme is preferred, and the field is used only when the lookup returns
        // null.
        if (savedAweme == null) {
            savedAweme = this.aweme;
        }
        Aweme aweme = savedAweme;
        Long originCommentCount = null;
        if (aweme != null) {
            AwemeStatistics statistics = aweme.getStatistics();
            if (statistics != null) {
                originCommentCount = statistics.getCommentCount();
            }
        }
        originalCount = NumberUtils.toLongOrZero(originCommentCount);
        // This check comes after the count read, so a null aweme fails here with a
        // NullPointerException before anything is logged or written.
        if (aweme == null) {
            throw new NullPointerException("syncCommentCountByOffset aweme is null");
        }
        CommentLogger2.logInfo("CommentSyncSharedVM",
                StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append("syncCommentCountByOffset aid").append(aid)
                        .append(" offset=").append(offset)));
        // For example, a stored count of 10 with an offset of -1 gives a result of 9.
        long result = offset + originalCount;
        String str = StringBuilderPool.toStringAndRecycle(StringBuilderPool.obtain().append("syncCommentCountByOffset aid").append(aid)
                .append(" originalCount=").append(originalCount).append(" offset=").append(offset).append(" result=").append(result));
        CommentLogger2.logInfo("CommentSyncSharedVM", str);
        if (updateAweme) {
            // This writes to the Aweme passed into the constructor, which may differ from the one
            // found by the lookup.
            ServiceManager.get().getService(IAwemeService.class).updateAwemeCommentCount(result, this.aweme);
        }
        // The service count is always updated, whatever updateAweme is.
        ServiceManager.get().getService(IAwemeService.class).updateCommentCount(result, aid);
        EventBus2.post(new VideoEvent(aid, result));
        OneShot<CommentCountSyncState> newEvent = new OneShot<>(new CommentCountSyncState(aid, result));
        return CommentSyncState.copy(prevState, newEvent, null, 2);
    }

    public CommentCountSyncAction(long offset, Aweme aweme, String aid, boolean updateAweme) {
        super(1);
        this.aid = aid;
        this.aweme = aweme;
        this.offset = offset;
        this.updateAweme = updateAweme;
    }
}
