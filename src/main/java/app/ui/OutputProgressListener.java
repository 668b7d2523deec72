/*
 * Turns each output prediction (size, duration and two flags) into a duration snapshot, publishes
 * it to every scope of the task host, and records it in the upload parameter store.
 */
package app.ui;

public final class OutputProgressListener implements CompileInfoListener {
   public final CompileTask session;

   public OutputProgressListener(CompileTask task) {
      this.session = task;
   }

   @Override
   public final void onPredict(long size, long duration, boolean firstFlag, boolean secondFlag) {
      PublishDurationSnapshot snapshot = new PublishDurationSnapshot(size, duration, firstFlag, secondFlag, 16);
      TaskCallback3 taskHost = this.session.taskHost;
      taskHost.publish(snapshot, PublishScope.ALL);
      UploadParamStore.record(snapshot);
   }
}
