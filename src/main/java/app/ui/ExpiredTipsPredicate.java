package app.ui;

public final class ExpiredTipsPredicate<T> implements Predicate2 {

    private final NetworkStateTipsHelper timer;

    public ExpiredTipsPredicate(NetworkStateTipsHelper timer) {
        this.timer = timer;
    }

    // Passes when the tips were never shown or were last shown at least 60 seconds ago.
    @Override
    public boolean test(Object req) {
        // Elapsed milliseconds. Integer division makes 59999 ms count as 59 s, so that case still
        // fails.
        long currentTimeMillis = System.currentTimeMillis() - this.timer.lastShownTime;
        return this.timer.lastShownTime <= 0 || currentTimeMillis / 1000 >= 60;
    }
}
