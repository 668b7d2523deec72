package app.ui;

/**
 * The kind of a pre-requested reward ad task; its value keys the pre-request cache.
 */
public enum TaskType {
    UNKNOWN("unknown");

    public final String value;

    TaskType(String value) {
        this.value = value;
    }
}
