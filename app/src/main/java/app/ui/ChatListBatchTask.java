/*
 * Batch task contract; ScheduleJobsAction calls prepare on each task before queuing it.
 */
package app.ui;

public interface ChatListBatchTask {

void execute();

void finish();

void prepare();

}
