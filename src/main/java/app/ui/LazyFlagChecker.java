/*
 * isEnabled returns cachedValue == 1 once cachedValue is set; before that it returns false, and
 * the first call also schedules GlobalCustomDiskCacheLoadTask on the IO executor.
 */
package app.ui;

public final class LazyFlagChecker {
    public static final LazyFlagChecker INSTANCE = new LazyFlagChecker();
    public static volatile boolean checked;
    public static volatile Integer cachedValue;

    public final boolean isEnabled() {
        Integer value = cachedValue;
        
        if (value != null) {
            return value == 1;
        }

        if (!checked) {
            // Rechecking under the lock lets only one thread schedule the load.
            synchronized (this) {
                if (checked) {
                    return false;
                }
                checked = true;
            }
            ExecutorHolder11.getIoExecutor().execute(GlobalCustomDiskCacheLoadTask.INSTANCE);
            return false;
        }
        return false;
    }
}
