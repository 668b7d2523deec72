/*
 * Leak checker whose hasLeak returns false in every case; LeakWatchState installs it as its
 * starting checker.
 */
package app.ui;

public final class DefaultLeakChecker implements LeakChecker {
    @Override
    public final boolean hasLeak() {
        boolean leaked = LeakWatchState.sLeaked;
        // 默认实现始终返回 false
        return false;
    }
}
