package app.ui;

/** Task result whose completion does nothing. */
public final class NoOpResult implements TaskResult {
    /**
     * onComplete holds no state, so one shared instance serves every task.
     */
    public static final NoOpResult NO_OP = new NoOpResult();

    @Override
    public final void onComplete() {
    }
}
