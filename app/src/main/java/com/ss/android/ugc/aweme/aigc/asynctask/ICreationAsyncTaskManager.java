package com.ss.android.ugc.aweme.aigc.asynctask;

/**
 * The manager of the AI creation tasks that run on the server: it answers what it knows of a task
 * by its id (null for a task that it doesn't know), cancels, retries and resumes them.
 */
public interface ICreationAsyncTaskManager {
    Object queryTaskInfo(String taskId);

    void cancelTask(String taskId);

    void retryTask(String taskId);

    /** Runs again the paused tasks of the given instances (creations) for the caller of that type. */
    void resume(String type, java.util.List<String> instanceIdList);
}
