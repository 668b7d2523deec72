package app.ui;

public final class IntHolder {
    public final int value;

    /**
     * The no-arg form holds zero.
     */
    public IntHolder() {
        this(0);
    }

    public IntHolder(int value) {
        this.value = value;
    }
}
