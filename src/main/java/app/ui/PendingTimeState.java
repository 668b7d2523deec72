package app.ui;

/**
 * State holding a single timeout value, which starts at -10000.
 */
public final class PendingTimeState extends BaseState5 {
    public long timeoutMs = -10000L;
}
