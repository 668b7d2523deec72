package app.ui;

/**
 * Singleton SyncState whose condition is the shared IdleResult instance, returned unchanged on
 * every call.
 */
public final class IdleState2 extends SyncState {
    public static final IdleState2 INSTANCE = new IdleState2();

    @Override
    public final IntCondition createState() {
        return IdleResult.INSTANCE;
    }
}
