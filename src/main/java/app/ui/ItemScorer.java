/*
 * Gives an int score for a task info at a given index.
 */
package app.ui;

public interface ItemScorer {

    int score(CreationAsyncTaskInfo taskInfo, int index);

}
