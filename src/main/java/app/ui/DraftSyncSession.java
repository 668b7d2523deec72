/*
 * Holds an operation channel and a job that is launched in the given scope at construction.
 * processBatch forwards non-empty operations into that channel and suspends whenever send
 * suspends.
 */
package app.ui;

import kotlin.Unit;

public final class DraftSyncSession {
    public final int batchSize;
    public final MessageSearchIndexer indexer;
    public final long lastSyncTime;
    public final BufferChannel channel;
    public final Job job;
    public final CoroutineScope scope;

    public final Object processBatch(final MessageOperation messageOperation, Continuation<? super Unit> continuation) {
        if (messageOperation.messages.isEmpty()) {
            return Unit.INSTANCE;
        }
        // Once the channel is closed, the operation is dropped without an error.
        if (!this.channel.isClosed()) {
            Object send = this.channel.send(messageOperation, continuation);
            // Passes the suspended marker up so the caller suspends along with send; any other
            // result is reported as Unit.
            return send == CoroutineSingletons.getCoroutineSuspended() ? send : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public DraftSyncSession(CoroutineScope scope, int i, long j, int capacity, MessageSearchIndexer messageSearchIndexer) {
        this.scope = scope;
        this.batchSize = i;
        this.lastSyncTime = j;
        this.indexer = messageSearchIndexer;
        this.channel = ChannelFactory.create(capacity, null, 6);
        this.job = CoroutineLauncher.launch(scope, null, null, new MessageSearchContentUpdateBufferJob(this, null), 3);
    }
}
