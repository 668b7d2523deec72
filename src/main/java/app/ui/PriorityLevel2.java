/*
 * Three priority levels that carry the ints 666, 555 and 444.
 */
package app.ui;

public enum PriorityLevel2 {
    High(666),
    Middle(555),
    Low(444);

    public int value;

    PriorityLevel2(int priority) {
        this.value = priority;
    }

    public final int getPriority() {
        return this.value;
    }

    /**
     * Enum constants are singletons, so a change here is seen by every user of that level.
     */
    public final void setPriority(int priority) {
        this.value = priority;
    }
}
