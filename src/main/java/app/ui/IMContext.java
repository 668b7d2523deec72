/*
 * Interface giving access to the store holder, request interceptor chain, read-index helper,
 * remote fetcher and message load tracker.
 */
package app.ui;

import com.bytedance.im.core.internal.link.handler.BatchGetMultiConversationParticipantsReadIndexHelper;

public interface IMContext {
    public StoreHolder getStoreHolder();

    public InterceptorChain getRequestHandler();

    public BatchGetMultiConversationParticipantsReadIndexHelper getReadIndexHelper();

    public RemoteFetcher getRemoteFetcher();

    public MessageLoadTracker getLoadTracker();
}
