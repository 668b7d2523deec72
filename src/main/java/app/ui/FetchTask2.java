/*
 * Outreach task whose only override reports the task name fetch.
 */
package app.ui;

public final class FetchTask2 extends OutreachTask {
    @Override
    public final String getTaskName() {
        return "fetch";
    }
}
