package app.ui;

public final class TaskResultFactory {
    /**
     * Sets only the code and message. The value stays null.
     */
    public static final <T> TaskResult5<T> create(int i, String str) {
        TaskResult5<T> taskResult5 = new TaskResult5<>();
        taskResult5.code = Integer.valueOf(i);
        taskResult5.message = str;
        return taskResult5;
    }
}
