/*
 * Generic interface whose implementers report the string id of a task.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;

public interface TaskIdProvider<IN extends TaskInput, OUT extends AbsTaskOutput> {

    String getTaskId();
}
