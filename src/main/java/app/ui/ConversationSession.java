/*
 * Abstract base for a conversation session, in which each overridden getter is final and forwards
 * to the ScopedDependencies passed to the constructor. All subclasses therefore share that one set
 * of config, logger, database, metrics and event-tracking objects and cannot replace them.
 * Subclasses supply only the sync state, message bridge, pull scheduler, activity flag, reset hook
 * and session update.
 */
package app.ui;

public abstract class ConversationSession implements ScopedDependencies, ResultEvent3, EventTrackerSource {
    /**
     * The delegate every forwarding getter reads; being final, it stays fixed for the life of the
     * session.
     */
    public final ScopedDependencies scoped;

    public ConversationSession(ScopedDependencies scopedDependencies) { this.scoped = scopedDependencies; }

    @Override
    public final MessageCache2 getConfig() { return this.scoped.getConfig(); }

    @Override
    public final CoroutineScope2 getCoroutineScope() { return this.scoped.getCoroutineScope(); }

    @Override
    public final ImLogger getImLogger() { return this.scoped.getImLogger(); }

    @Override
    public final SessionComponents getSessionComponents() { return this.scoped.getSessionComponents(); }

    @Override
    public final FileService2 getDatabase() { return this.scoped.getDatabase(); }

    @Override
    public final AsyncTaskRunner2 getConversationCache() { return this.scoped.getConversationCache(); }

    @Override
    public final InitMetrics getInitMetrics() { return this.scoped.getInitMetrics(); }

    @Override
    public final ClientLevelOptions getMigrationState() { return this.scoped.getMigrationState(); }

    @Override
    public final EventTracker40 getEventTracker() { return this.scoped.getEventTracker(); }

    public abstract ConversationComponent getSyncState();

    public abstract DataResetManager getMessageBridge();

    public abstract ConversationLoader2 getPullScheduler();

    public abstract boolean isActive();

    public abstract void onSessionReset();

    public abstract void updateSession(String value, boolean firstFlag, boolean secondFlag);
}
