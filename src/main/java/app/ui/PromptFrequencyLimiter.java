/*
 * Gates prompts by values held in SharedValueStore: a one-shot flag per key and a counter per key
 * capped at two.
 */
package app.ui;

public final class PromptFrequencyLimiter {
    /**
     * Returns the flag as it was before the call and sets it to true when it was false; once true
     * has been written, later reads give true and nothing more is written.
     */
    public static final boolean checkAndMarkFlag(String key) {
        boolean isChanged = (Boolean)SharedValueStore.get(false, key);
        if (!isChanged) {
            SharedValueStore.put(true, key);
        }

        return isChanged;
    }

    /**
     * The stored count rises only while it is below 2; calls on a fresh key return false, false,
     * then true from the third call on, and the count stays at 2.
     */
    public static final boolean checkAndIncrementCount(String key) {
        boolean isChanged = false;

        Number storedCount = (Number)SharedValueStore.get(0, key);
        if (storedCount.intValue() < 2) {
            int count = storedCount.intValue();
            int nextCount = count + 1;

            SharedValueStore.put(nextCount, key);
        }

        // Tests the count read before the increment, so the call that moves it from 1 to 2 still
        // returns false.
        if (storedCount.intValue() >= 2) {
            isChanged = true;
        }

        return isChanged;
    }
}
