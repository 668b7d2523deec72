/*
 * Contract for a rule that can be switched off, checks single jobs and filters task lists.
 */
package app.ui;

import java.util.List;

public interface ResourceStrategy {
    boolean isEnabled();

    boolean allows(JobBuilder task);

    List<TaskWrapper> filterTasks(List<TaskWrapper> tasks);
}
