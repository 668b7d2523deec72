/*
 * Stores the array from onResult in slot 0 of a shared holder, then counts down the task's latch
 * so a waiting thread can read it.
 */
package app.ui;

public final class ResultReceiver2 implements ResultCallback48 {

    public final int[][] resultHolder;

    public final LiveOneKeyProcessTask task;

    @Override
    public final void onResult(int[] iArr) {
        this.resultHolder[0] = iArr;
        this.task.latch.countDown();
    }

    public ResultReceiver2(int[][] resultHolder, LiveOneKeyProcessTask task) {
        this.resultHolder = resultHolder;
        this.task = task;
    }
}
