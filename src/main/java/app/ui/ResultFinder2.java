package app.ui;

public final class ResultFinder2 {
    /**
     * Returns the first item in the container that is an instance of type, or null if none
     * matches.
     */
    public static Object findInstance(TaskContext3 container, Class<?> type) {
        for (Object item : container.items) {
            if (!type.isInstance(item)) {
                continue;
            }
            if (item != null) {
                return item;
            }
            break;
        }
        return null;
    }

    public static final int DEFAULT_INDEX = 0;
}
