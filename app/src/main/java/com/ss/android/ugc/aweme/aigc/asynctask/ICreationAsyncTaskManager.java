package com.ss.android.ugc.aweme.aigc.asynctask;

/**
 * The manager of the AI creation tasks that run on the server: it answers what it knows of a task
 * by its id (null for a task that it doesn't know), and cancels one.
 */
public interface ICreationAsyncTaskManager {
    Object queryTaskInfo(String taskId);

    void cancelTask(String taskId);
}
